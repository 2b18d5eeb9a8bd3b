/*
 * Turns a video URL from the parent builder into one limited to a scene. Each override first
 * builds the normal URL. Most then swap the scene's ID, and for S3 or GCS its hash, for those of
 * the parent video. Each then marks the scene in the form that host expects: vbegin/vend or
 * start/end query values from validfrom_raw and validto_raw, or an nxp-scid or -scid marker
 * holding the scene ID.
 */
package tv.calbeto.android.play.system;

import tv.calbeto.android.play.apiv3.responses.impls.MediaResult;
import tv.calbeto.android.play.util.Utils;

public class SceneUrlBuilderVod extends VideoUrlBuilderVod {

    private static final String TAG = SceneUrlBuilderVod.class.getName();

    public SceneUrlBuilderVod(boolean useSSL, int streamingMix) {
        super(useSSL, streamingMix);
    }

    @Override
    public String build3Q() {
        String url = super.build3Q();

        MediaResult.StreamData streamInfo = this.entry.originalResult.getStreamdata();
        String validfrom_raw = streamInfo.getValidfrom_raw();
        String validto_raw = streamInfo.getValidto_raw();

        // When the URL already has a ?filter query, the range goes before it: a?filter=x becomes
        // a?vbegin=F&vend=T&filter=x.
        String urlReturn;
        if (url.contains("?filter")) {
            String filter = url.substring(url.indexOf("filter"));
            url = url.replace(filter, "");
            urlReturn = url.concat("vbegin=")
                    .concat(validfrom_raw)
                    .concat("&vend=")
                    .concat(validto_raw)
                    .concat("&")
                    .concat(filter);
        } else {
            urlReturn = url.concat("?vbegin=")
                    .concat(validfrom_raw)
                    .concat("&vend=")
                    .concat(validto_raw);
        }

        Utils.log(TAG, "build3Q: " + urlReturn);
        return urlReturn;
    }

    @Override
    public String buildAzure() {
        // Every occurrence of the scene ID text is replaced, so the parent's ID lands wherever the
        // scene ID appeared.
        String url = super.buildAzure().replace(String.valueOf(this.entry.ID), String.valueOf(this.entry.originalResult.getParentMedia().getVideo().getID()));
        url = url.replace(".mpd", "");
        // Dropping the last character places the scene filter inside the closing parenthesis. A
        // URL ending (x).mpd becomes (x,filter=nxp-scid-42), or (x;nxp-scid-42) when a filter is
        // already present.
        url = url.substring(0, url.length() - 1);

        String urlReturn;
        if (url.contains("filter")) {
            urlReturn = url.concat(";")
                    .concat("nxp-scid-")
                    .concat(String.valueOf(this.entry.ID))
                    .concat(")");
        } else {
            urlReturn = url.concat(",filter=")
                    .concat("nxp-scid-")
                    .concat(String.valueOf(this.entry.ID))
                    .concat(")");
        }

        // Only Chromecast gets the .mpd suffix back.
        if (this.isForChromecast) {
            urlReturn += ".mpd";
        }

        Utils.log(TAG, "buildAzure: " + urlReturn);
        return urlReturn;
    }

    @Override
    public String buildFree() {
        MediaResult.StreamData streamInfo = this.entry.originalResult.getStreamdata();

        String url = super.buildFree().replace(String.valueOf(this.entry.ID), String.valueOf(this.entry.originalResult.getParentMedia().getVideo().getID()));
        // Joins with & when a query already exists, else with ?.
        url = url.concat(url.contains("?") ? "&start=" : "?start=")
                .concat(streamInfo.getValidfrom_raw())
                .concat("&end=")
                .concat(streamInfo.getValidto_raw());

        Utils.log(TAG, "buildFree: " + url);
        return url;
    }

    @Override
    public String buildFreeCE() {
        MediaResult.StreamData streamInfo = this.entry.originalResult.getStreamdata();

        String url = super.buildFreeCE().replace(String.valueOf(this.entry.ID), String.valueOf(this.entry.originalResult.getParentMedia().getVideo().getID()));
        // Same range as buildFree, but under the names vbegin and vend.
        url = url.concat(url.contains("?") ? "&vbegin=" : "?vbegin=")
                .concat(streamInfo.getValidfrom_raw())
                .concat("&vend=")
                .concat(streamInfo.getValidto_raw());

        Utils.log(TAG, "buildFree: " + url);
        return url;
    }

    @Override
    public String buildS3orGCS(String cdntype) {
        String url = super.buildS3orGCS(cdntype).replace(String.valueOf(this.entry.ID), String.valueOf(this.entry.originalResult.getParentMedia().getVideo().getID()));


        // The file name uses the hash as well, so it is swapped for the parent video's hash.
        url = url.replace(this.entry.hash, this.entry.originalResult.getParentMedia().getVideo().getHash());
        String finalUrl = "";
        // The marker goes just before the manifest extension, and .mpd is checked first: abc.mpd?x
        // becomes abc-scid-42.mpd?x. With neither extension the URL is returned unchanged.
        if (url.contains(".mpd")) {
            String manifest = url.substring(url.indexOf(".mpd"));
            finalUrl = url.replace(manifest, "");
            finalUrl = finalUrl.concat("-scid-")
                    .concat(String.valueOf(this.entry.ID))
                    .concat(manifest);
        } else if (url.contains(".m3u8")) {
            String manifest = url.substring(url.indexOf(".m3u8"));
            finalUrl = url.replace(manifest, "");
            finalUrl = finalUrl.concat("-scid-")
                    .concat(String.valueOf(this.entry.ID))
                    .concat(manifest);
        } else finalUrl = url;

        Utils.log(TAG, "buildS3orGCS: " + finalUrl);
        return finalUrl;
    }
}
