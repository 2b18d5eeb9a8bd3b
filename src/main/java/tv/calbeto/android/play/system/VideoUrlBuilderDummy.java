/*
 * Builder whose build() always returns an empty string, ignoring every setting.
 */
package tv.calbeto.android.play.system;

public class VideoUrlBuilderDummy extends VideoUrlBuilderBase {

    @Override
    public String build() {
        return "";
    }
}
