/*
 * Chooses between two builders by streamtype: media whose streamtype is "scene" go to the scene
 * builder, and every other type goes to the video builder.
 */
package tv.calbeto.android.play.system;

import tv.calbeto.android.play.enums.PlayMode;

public class SetUrlBuilder extends VideoUrlBuilderBase {

    private final VideoUrlBuilderBase videoUrlBuilderVod;
    private final VideoUrlBuilderBase sceneUrlBuilderVod;

    public SetUrlBuilder(VideoUrlBuilderBase videoUrlBuilderVod, VideoUrlBuilderBase sceneUrlBuilderVod) {
        this.videoUrlBuilderVod = videoUrlBuilderVod;
        this.sceneUrlBuilderVod = sceneUrlBuilderVod;
    }

    @Override
    public String build() {
        if (this.entry.originalResult.getGeneral()
                .streamtype.equals(PlayMode.scene.name())) {
            // The chosen builder is given this entry first, because its build reads its own entry
            // field.
            sceneUrlBuilderVod.setMediaEntry(this.entry);
            return sceneUrlBuilderVod.build();
        } else {
            videoUrlBuilderVod.setMediaEntry(this.entry);
            return videoUrlBuilderVod.build();
        }
    }

}
