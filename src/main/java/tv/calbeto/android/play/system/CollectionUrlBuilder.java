/*
 * Picks the URL builder by the media's streamtype. "video" goes to the video builder and "audio"
 * to the audio builder; any other type returns the motion image URL from imagedata.
 */
package tv.calbeto.android.play.system;

import tv.calbeto.android.play.enums.PlayMode;

public class CollectionUrlBuilder extends VideoUrlBuilderBase {

    private final VideoUrlBuilderBase videoUrlBuilderVod;
    private final VideoUrlBuilderBase audioUrlBuilderVod;

    public CollectionUrlBuilder(VideoUrlBuilderBase videoUrlBuilderVod, VideoUrlBuilderBase audioUrlBuilderVod) {
        this.videoUrlBuilderVod = videoUrlBuilderVod;
        this.audioUrlBuilderVod = audioUrlBuilderVod;
    }

    @Override
    public String build() {
        if (this.entry.originalResult.getGeneral()
                .streamtype.equals(PlayMode.video.name())) {
            // The delegate builds from its own entry field, so it must be handed this entry before
            // build; it keeps the entry afterwards.
            videoUrlBuilderVod.setMediaEntry(this.entry);
            return videoUrlBuilderVod.build();
        } else if (this.entry.originalResult.getGeneral()
                .streamtype.equals(PlayMode.audio.name())) {
            audioUrlBuilderVod.setMediaEntry(this.entry);
            return audioUrlBuilderVod.build();
        } else {
            return this.entry.originalResult.getImagedata().getMotion();
        }
    }

}
