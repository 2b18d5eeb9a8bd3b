/*
 * Builds the progressive audio file URL for a media entry, and this.entry must hold the media
 * before build() runs. build() returns the stream's remote MP3 path when one is set. Otherwise it
 * picks the codec and dispatches on entry.cdnhost to one of four host-specific builders. Each
 * builder writes the protocol, then the shield host for the current scheme when that is non-empty,
 * else a default host for that cdnhost. It then appends a path ending in the file name with the
 * codec extension and finishes with the fv query.
 */
package tv.calbeto.android.play.system;

import tv.calbeto.android.play.apiv3.responses.impls.MediaResult;
import tv.calbeto.android.play.util.Utils;

public class AudioUrlBuilder extends VideoUrlBuilderBase {

    private static final String TAG = "AUDIOURLBUILDER";
    /**
     * Share from 0 to 100 that build3Q uses to choose between its two fixed hosts when no shield
     * host applies.
     */
    private final int streamingMix;
    /**
     * Serves both as the file extension and as the key looked up in qStatic. It starts as mp3, and
     * build replaces it unless isForChromecast is set.
     */
    private String codec = "mp3";

    public AudioUrlBuilder(boolean useSSL, int streamingMix) {
        this.useSSL = useSSL;
        this.streamingMix = streamingMix;
    }

    /**
     * The path is account/uploads/account-name.codec, where name comes from the qStatic entry for
     * the current codec.
     */
    private String build3Q() {
        MediaResult.StreamData streamInfo = this.entry.originalResult.getStreamdata();

        StringBuilder url = new StringBuilder();
        url.append(getProtocol());

        // A shield host for the current scheme wins when it is non-null and non-empty; every
        // builder below opens with this same rule.
        if (useSSL && streamInfo.getCdnShieldProgHTTPS() != null && streamInfo.getCdnShieldProgHTTPS().length() > 0) {
            url.append("://" + streamInfo.getCdnShieldProgHTTPS());
        } else if (!useSSL && streamInfo.getCdnShieldProgHTTP() != null && streamInfo.getCdnShieldProgHTTP().length() > 0) {
            url.append("://" + streamInfo.getCdnShieldProgHTTP());
        } else {
            // rand lies in [0, 100). With streamingMix 30 about 30 percent of calls take the first
            // host; 0 never does and 100 always does.
            double rand = Math.random() * 100;
            if (this.streamingMix > 0 && rand <= this.streamingMix) {
                url.append("://sdn-global-prog-cache-3qsdn.akamaized.net/");
            } else {
                url.append("://sdn-global-prog-cache.3qsdn.com/");
            }
        }

        url.append(streamInfo.getqAccount() + "/uploads/" + streamInfo.getqAccount() + "-");

        String qStatic = streamInfo.getqStatic();
        // qStatic is a comma-separated list of colon fields, and empty entries are skipped. For
        // codec mp3 and "aac:x:one,mp3:y:two", the third field "two" is appended. A matching entry
        // needs at least three fields.
        String[] q = qStatic.split(",");
        for (int i = 0; i < q.length; i++) {
            String qFile = q[i];
            if (qFile.length() > 0) {
                String[] qSplit = qFile.split(":");
                if (qSplit[0].equals(this.codec)) {
                    url.append(qSplit[2]);
                    break;
                }
            }
        }
        // With no matching entry the name stays empty, giving account/uploads/account-.mp3.
        url.append("." + this.codec);
        this.addFileVersion(url);
        return url.toString();
    }

    private String buildAzure() {
        MediaResult.StreamData streamdata = this.entry.originalResult.getStreamdata();

        StringBuilder url = new StringBuilder();
        url.append(getProtocol());

        if (useSSL && streamdata.getCdnShieldProgHTTPS() != null && streamdata.getCdnShieldProgHTTPS().length() > 0) {
            url.append("://" + streamdata.getCdnShieldProgHTTPS());
        } else if (!useSSL && streamdata.getCdnShieldProgHTTP() != null && streamdata.getCdnShieldProgHTTP().length() > 0) {
            url.append("://" + streamdata.getCdnShieldProgHTTP());
        } else {

            // The number is the azureaccount value with both fixed strings removed, padded to two
            // digits. A remaining 7 becomes 07, giving host nq-d07, or nq-f07 when the name
            // contains fb. A remainder that is not a number makes parseInt throw.
            String azureAccount = this.entry.azureaccount.replace("nexxplayplus", "").replace("nexxplayfb", "");
            int azAccount = Integer.parseInt(azureAccount);
            azureAccount = String.format("%02d", azAccount);

            String cdnType = "d"; //default media cdn akamai
            if(this.entry.azureaccount.contains("fb")){
                cdnType = "f"; //facebook cdn akamai
            }

            url.append(String.format("://nq-%s%s.akamaized.net/", cdnType, azureAccount));
        }

        url.append(this.entry.originalResult.getStreamdata().getAzureStaticLocator() + "/");
        url.append(this.entry.hash + "_192_audio." + this.codec);

        this.addFileVersion(url);
        return url.toString();
    }

    /**
     * Runs only when applyFolderHierarchy is 1. It adds two folders taken from the ID padded to
     * four digits and reversed: ID 123 becomes 0123, then 3210, giving 32/10/. Longer IDs use the
     * first two pairs of the reversed string, so 12345 gives 54/32/.
     */
    private void buildFolderHierarchy(StringBuilder url) {
        if (this.entry.originalResult.getStreamdata().getApplyFolderHierarchy() == 1) {
            String id = String.valueOf(this.entry.ID);
            for (int i = id.length(); i < 4; i++) {
                id = "0" + id;
            }
            String folder = new StringBuilder(id).reverse().toString();
            url.append(folder.substring(0, 2) + "/");
            url.append(folder.substring(2, 4) + "/");
        }
    }

    private String buildFree() {
        MediaResult.StreamData streamdata = this.entry.originalResult.getStreamdata();
        MediaResult.MediaGeneral genData = this.entry.originalResult.getGeneral();

        StringBuilder url = new StringBuilder();
        url.append(getProtocol());

        if (useSSL && streamdata.getCdnShieldProgHTTPS() != null && streamdata.getCdnShieldProgHTTPS().length() > 0) {
            url.append("://" + streamdata.getCdnShieldProgHTTPS());
        } else if (!useSSL && streamdata.getCdnShieldProgHTTP() != null && streamdata.getCdnShieldProgHTTP().length() > 0) {
            url.append("://" + streamdata.getCdnShieldProgHTTP());
        } else {
            url.append("://");
            // cdnPathHTTP and originalDomain are joined directly, so any separator must already be
            // part of them.
            url.append(streamdata.getCdnPathHTTP() + streamdata.getOriginalDomain());
        }

        this.buildFolderHierarchy(url);

        url.append("/" + genData.getID() + "/" + genData.getHash()
                + "_192_audio." + this.codec);
        addFileVersion(url);
        return url.toString();

    }

    /**
     * isS3 only picks the domain suffix for the account host; "s3" and "gcs" share the rest of the
     * path.
     */
    private String buildS3GCS(boolean isS3) {
        MediaResult.StreamData streamdata = this.entry.originalResult.getStreamdata();

        StringBuilder url = new StringBuilder();
        url.append(getProtocol());

        if (useSSL && streamdata.getCdnShieldProgHTTPS() != null && streamdata.getCdnShieldProgHTTPS().length() > 0) {
            url.append("://" + streamdata.getCdnShieldProgHTTPS());
        } else if (!useSSL && streamdata.getCdnShieldProgHTTP() != null && streamdata.getCdnShieldProgHTTP().length() > 0) {
            url.append("://" + streamdata.getCdnShieldProgHTTP());
        } else {
            url.append("://");
            url.append(streamdata.getCfAccount());
            // Only the account gets the domain suffix; a shield host is used as it is.
            url.append(isS3 ? ".cloudfront.net/" : ".storage.googleapis.com/");
        }

        MediaResult.MediaGeneral genData = this.entry.originalResult.getGeneral();
        url.append(streamdata.getOriginalDomain() + "/");

        // Here the folders go between the domain and /ID/static/hash.
        this.buildFolderHierarchy(url);
        url.append(genData.getID());

        url.append("/static/" + genData.getHash());

        url.append("_192_audio." + this.codec);

        this.addFileVersion(url);
        return url.toString();
    }

    /**
     * Every builder calls this last, so the fv value opens the query string and ends the URL.
     */
    private void addFileVersion(StringBuilder url) {
        String ver = this.entry.originalResult.getGeneral().getFileversion();
        url.append("?fv=" + ver);
    }

    @Override
    public String build() {
        MediaResult.StreamData streamInfo = this.entry.originalResult.getStreamdata();
        // A non-empty remote MP3 path is returned as it is, with no codec choice and no fv query.
        if (streamInfo.getRemotePathMP3() != null && streamInfo.getRemotePathMP3().length() > 0) {
            return streamInfo.getRemotePathMP3();
        }

        String url = null;
        // For Chromecast the codec is left as it stands: mp3, unless an earlier build on this
        // instance changed it.
        if (!this.isForChromecast) {
            this.codec = Utils.getAudioFormat().toString().toLowerCase();
        }

        // Matching is exact and case-sensitive; any other cdnhost leaves url null, which is logged
        // and returned.
        if (this.entry.cdnhost.equals("azure")) {
            url = buildAzure();
        } else if (this.entry.cdnhost.equals("s3")) {
            url = buildS3GCS(true);
        } else if (this.entry.cdnhost.equals("gcs")) {
            url = buildS3GCS(false);
        } else if (this.entry.cdnhost.equals("free")) {
            url = this.buildFree();
        } else if (this.entry.cdnhost.equals("3q")) {
            url = this.build3Q();
        }

        Utils.log(TAG, "COMPUTED AUDIO URL: " + url);
        return url;
    }

}
