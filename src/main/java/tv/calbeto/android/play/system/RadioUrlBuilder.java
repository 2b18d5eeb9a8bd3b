/*
 * Builds a radio URL as the protocol, then ://, then the stream's cdnPathMP3, with no path or
 * query added.
 */
package tv.calbeto.android.play.system;

public class RadioUrlBuilder extends VideoUrlBuilderBase {

    public RadioUrlBuilder(boolean useSSL) {
        this.useSSL = useSSL;
    }

    @Override
    public String build() {
        StringBuilder url = new StringBuilder();
        url.append(getProtocol() + "://");
        url.append(this.entry.originalResult.getStreamdata().getCdnPathMP3());

        return url.toString();
    }

}
