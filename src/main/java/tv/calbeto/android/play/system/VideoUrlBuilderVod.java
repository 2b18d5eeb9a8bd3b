package tv.calbeto.android.play.system;

import tv.calbeto.android.play.apiv3.responses.impls.MediaResult;
import tv.calbeto.android.play.system.dto.MediaEntry;
import tv.calbeto.android.play.util.Utils;

public class VideoUrlBuilderVod extends VideoUrlBuilderBase {

  private static final String TAG = VideoUrlBuilderVod.class.getCanonicalName();

  private final int streamingMix;

  private boolean mbr;

  /**
   * base URL of the selected CDN host
   */
  private String baseUrl;


  public VideoUrlBuilderVod(boolean ssl, int mix) {
    this.useSSL = ssl;
    this.streamingMix = mix;
  }

  /**
   * appends the two-level folder hierarchy derived from the reversed,
   * zero-padded media ID, if the stream data requests it
   */
  private void buildFolderHierarchy(StringBuilder url) {
    // ID 123 is padded to 0123, reversed to 3210 and appended as 32/10/; ID 98765 has no padding
    // and gives 56/78/.
    if (entry.originalResult.getStreamdata().getApplyFolderHierarchy() == 1) {
      String id = String.valueOf(entry.ID);
      // pad the id to at least four digits
      for (int length = id.length(); length < 4; length++) {
        id = "0" + id;
      }
      String reversed = new StringBuilder(id).reverse().toString();
      url.append(reversed.substring(0, 2) + "/");
      url.append(reversed.substring(2, 4) + "/");
    }
  }

  /**
   * builds the URL for the start of a Video that is streamed from a Free
   * host with acceleration servers
   *
   * @return the URL for the start of a Video
   */
  private String buildFreeAk() {
    StringBuilder result = new StringBuilder(getProtocol() + "://" + entry.storage_hls_path);
    result.append(entry.connector + "/");
    buildFolderHierarchy(result);
    result.append(entry.ID + "/");
    result.append(entry.hash + "_");

    if (mbr) {
      if (getDeviceType() == DeviceType.Smartphone) {
        result.append(",500_mobile").append(",700_mobile").append(",.mp4.csmil/master.m3u8");
      } else {
        result.append(",600_ssc").append(",2500_ssc").append(",.mp4.csmil/master.m3u8");
      }

    } else {
      if (getDeviceType() == DeviceType.Tablet) {
        result.append("900_ssc.mp4");
      } else {
        result.append("500_mobile.mp4");
      }
      result.append("/master.m3u8");
    }

    Utils.log(TAG, "buildFreeAk: " + result.toString());
    return result.toString();
  }


  /**
   * Builds the play URL for a regular Video.
   *
   * @return Play-URL for videos
   */
  @Override
  public String build() {
    // check if there's a remote URL provided
    String remoteURL = getRemoteURL();
    if (remoteURL != null) {
      return remoteURL;
    }

    String result = null;
    mbr = true;
    if (entry.cdnhost.equals("3q")) {
      baseUrl = getProtocol() + "://" + "sdn-global-streaming-cache.3qsdn.com/";
      result = build3Q();
    } else if (entry.cdnhost.equals("azure")) {
      baseUrl = getProtocol() + "://" + "nexxplay.streaming.mediaservices.windows.net/";
      result = buildAzure();
    } else if (entry.cdnhost.equals("free") && entry.storage_pattern.equals("ce")) {
      result = buildFreeCE();
    } else if (entry.cdnhost.equals("free")) {
      result = buildFree();
    } else if (entry.cdnhost.equals("s3")) {
      result = buildS3orGCS("s3");
    } else if (entry.cdnhost.equals("gcs")) {
      result = buildS3orGCS("gcs");
    }
    // if all else fails... return a null object
    return result;
  }

  /**
   * builds the URL for the start of a 3Q Video
   *
   * @return the fully built VoD URL
   */
  public String build3Q() {

    String base = getProtocol() + "://sdn-global-streaming-cache.3qsdn.com/"; // fallback if there's a missing CDN-Provider
    String result;
    MediaResult.StreamData data = entry.originalResult.getStreamdata();

    // A shield host for the active protocol wins. The streaming mix applies only when there is
    // none, switching about streamingMix percent of calls.
    if (!useSSL && data != null && !data.getCdnShieldHTTP().isEmpty()) {
      base = getProtocol() + "://" + data.getCdnShieldHTTP();
    } else if (useSSL && data != null && !data.getCdnShieldHTTPS().isEmpty()) {
      base = getProtocol() + "://" + data.getCdnShieldHTTPS();
    } else {
      if (streamingMix > 0) {
        // get some random value for streaming mix
        double rand = Math.random() * 100.0;
        // check if streaming mix will now trigger
        if (rand <= streamingMix) {
          // swap .3qsdn.com with -3qsdn.akamaized.net
          base = base.replace(".3qsdn.com", "-3qsdn.akamaized.net");
        }
      }
    }

    // insert the protection key for url protected media
    MediaEntry.ProtectionModel protectionModel = entry.protectionmodel;
    if (protectionModel != null) {
      String method = protectionModel.method;
      if (method != null && method.equals("url")) {
        // The protection key becomes a path segment s/<key>/ directly after the host, ahead of the
        // account path.
        base = base + "s/" + entry.protectionmodel.key + "/";
      }
    }

    if (data != null) {
      result = base + data.getqAccount() + "/files/" + data.getqPrefix() + "/"
          + data.getqLocator() + "/" + data.getqAccount() + "-";

      // An HLS HEVC manifest is used only on HEVC-capable, non-Chromecast players when chunked
      // HEVC exists; otherwise DASH is used.
      if (Utils.supportsHEVC() && !isForChromecast && entry.originalResult.getStreamdata().getEncodedChunkedHEVC() == 1) {
        result = result + data.getqHEVCHash() + ".ism/manifest.m3u8";
      } else {
        result = result + data.getqHash() + ".ism/manifest.mpd";
      }
    } else {
      result = base;
    }

    // add bitrate limit filter for limited bandwidth
    if (filter != null && filter.matches(".*\\d.*")) {
      // All non-digits are dropped, so "1500k" gives 1500 and the filter systemBitrate<1500000.
      // %26%26 is the URL-encoded &&. A filter without digits adds no limit.
      int bandwidth = Integer.parseInt(filter.replaceAll("\\D+", ""));

      result = result + "?filter=(type==\"audio\")||(type==\"video\"%26%26systemBitrate<"
          + (bandwidth * 1000) + ")";
    }

    Utils.log(TAG, "build3Q: " + result);
    return result;
  }

  /**
   * builds the URL for the start of a Azure video
   *
   * @return the fully built url for the start of an azure video
   */
  public String buildAzure() {
    StringBuilder result;

    MediaResult.StreamData data = entry.originalResult.getStreamdata();

    String streamBase;
    if (!useSSL && !data.getCdnShieldHTTP().isEmpty()) {
      streamBase = getProtocol() + "://" + data.getCdnShieldHTTP();
    }
    else if (useSSL && !data.getCdnShieldHTTPS().isEmpty()){
      streamBase = getProtocol() + "://" + data.getCdnShieldHTTPS();
    } else {
      // "nexxplayfb3" gives prefix f and host nq-f03.akamaized.net, and "nexxplayplus12" gives
      // nq-p12. The remainder must be numeric for parseInt.
      String accountNumber =
          String.format("%02d", Integer.parseInt(entry.azureaccount.replace("nexxplayplus", "").replace("nexxplayfb", "")));
      String prefix = entry.azureaccount.contains("fb") ? "f" : "p";
      streamBase = String.format(getProtocol() + "://nq-%s%s.akamaized.net/", prefix, accountNumber);
    }

    result = new StringBuilder(streamBase);

    boolean supportsHEVC = Utils.supportsHEVC() && !isForChromecast
        && entry.originalResult.getStreamdata().getEncodedChunkedHEVC() == 1;

    String filterSyntax =
        filter != null && !filter.isEmpty() ? ",filter=" + filter : "";
    boolean isDRM = entry.originalResult.getProtectiondata().method.equals("drm");
    String encryptionSyntax = isDRM ? ",encryption=cenc" : "";

    String format;
    // DRM forces the DASH locator and format even when HEVC is supported.
    if (supportsHEVC && !isDRM) {
      result.append(entry.HEVCLocator).append("/");
      format = "m3u8-cmaf";
    } else {
      result.append(entry.locator).append("/");
      format = "mpd-time-cmaf";
    }

    result.append(entry.ID)
        .append("_src.ism/Manifest(format=" + format + filterSyntax + encryptionSyntax + ")");

    // The suffix belongs to the manifest path, ahead of any token query.
    if (isForChromecast) {
      result.append(".mpd");
    }

    // A missing protection model throws inside this block and is caught, so the URL is returned
    // without a token.
    try {
      if (entry.protectionmodel.method.equals("token")){
        result.append("?" + entry.protectionmodel.tokenReference + "=" + entry.protectionmodel.tokenDASH);
      }
    } catch (Exception e){
      e.printStackTrace();
    }

    Utils.log(TAG, "buildAzure: " + result.toString());
    return result.toString();
  }


  /**
   * builds the URL for the start of a Video that is streamed from a Free host
   * (Not Acceleration distributed)
   *
   * @return the URL for the start of a Video
   */
  public String buildFree() {

    MediaResult.StreamData data = entry.originalResult.getStreamdata();

    StringBuilder url = new StringBuilder(getProtocol() + "://" + data.getCdnPathHLS());
    url.append(connector + "/");

    buildFolderHierarchy(url);
    url.append(entry.ID + "/");
    url.append(entry.hash + "_,");

    // Each entry is bitrate:file and only the file part is listed, so "400:a,800:b" yields
    // hash_,a,b,.mp4.csmil/master.m3u8. Entries without a colon are skipped by the catch.
    String[] distribution = data.getAzureFileDistribution().split(",", -1);
    for (String file : distribution) {
      String[] fileEntry = file.split(":");
      try {
        url.append(fileEntry[1] + ",");
      } catch (Exception e) {
        // skip entries without a file part
      }
    }

    url.append(".mp4.csmil/master.m3u8");

    Utils.log(TAG, "buildFree: " + url.toString());
    return url.toString();
  }

  /**
   * builds the URL for the start of a Video that is streamed from a Free host
   * in the "CE" structure
   *
   * @return the URL for the start of a Video
   */
  public String buildFreeCE() {

    StringBuilder url = new StringBuilder(getProtocol() + "://" + entry.storage_hls_path);

    if (entry.originalResult.getStreamdata().getOriginalDomain() != 0) {
      url.append(entry.originalResult.getStreamdata().getOriginalDomain() + "/");
    } else {
      url.append(entry.connector + "/");
    }

    buildFolderHierarchy(url);
    url.append(entry.ID + "/");
    url.append("asset.ism/manifest.mpd?dcp_ver=aos4&videostream=");

    String[] filesArray = entry.originalResult.getStreamdata().getAzureFileDistribution().split(",", -1);

    // -1 means no limit, as for a filter without digits. Only the digits and dots of the filter
    // are kept before parsing.
    int maxBitrate = -1;
    if (filter != null && filter.matches(".*\\d.*")) {
      String quality = filter.replaceAll("[^\\d.]", "");
      maxBitrate = Integer.parseInt(quality);
    }
    for (String file : filesArray) {
      String[] fileEntry = file.split(":", -1);
      int minBitrate = Integer.parseInt(fileEntry[0]);
      // Entries above the limit are left out of the video list, but the last entry is still used
      // as the audio stream below.
      if (maxBitrate > 0 && minBitrate > maxBitrate) {
        continue;
      }
      url.append(entry.hash + "_");
      url.append(fileEntry[1]);
      url.append(entry.originalResult.getStreamdata().getApplyAzureStructure() == 1
          ? "_" + minBitrate
          : "");
      // With the Azure structure flag set, entry 800:v1 gives hash_v1_800.mp4:800000.
      url.append(".mp4:" + (minBitrate * 1000) + ","); // video distribution
    }

    String[] audioFilesArray = filesArray[filesArray.length - 1].split(":", -1);
    url.append("&audiostream=");
    url.append(entry.hash + "_");
    url.append(audioFilesArray[1]);

    url.append(entry.originalResult.getStreamdata().getApplyAzureStructure() == 1
        ? "_" + audioFilesArray[0]
        : "");
    url.append(".mp4"); // audio distribution

    // A missing protection model is ignored, which leaves the URL without a token.
    try {
      if (entry.protectionmodel.method.equals("token")){
        url.append("&" + entry.originalResult.getProtectiondata().tokenReference + "=");
        url.append(entry.originalResult.getProtectiondata().tokenDASH);
      }
    } catch (Exception e){ }

    Utils.log(TAG, "buildFreeCE: " + url.toString());
    return url.toString();
  }

  /**
   * builds the URL for the start of an S3 or GCS video
   *
   * @return the URL for the start of a Video
   */
  public String buildS3orGCS(String cdntype) {

    MediaResult.StreamData data = entry.originalResult.getStreamdata();
    MediaResult.MediaGeneral general = entry.originalResult.getGeneral();
    String result = "";
    String base;

    if (cdntype.equals("s3")) {
      base = getProtocol() + "://" + entry.cfAccount + ".cloudfront.net/";
    } else {
      base = getProtocol() + "://" + entry.gcAccount + ".storage.googleapis.com/";
    }

    // The folders go between the domain and the media ID, as in the other builders.
    StringBuilder url = new StringBuilder(base + data.getOriginalDomain() + "/");
    buildFolderHierarchy(url);
    result = url.toString() + general.getID() + "/" + general.getHash();

    // check support for vp9
    if (Utils.supportsVP9()
        && entry.originalResult.getStreamdata().getEncodedChunkedVP9() == 1)
    {
      result = result + "_vp9";
    } else if (Utils.supportsHEVC() && !isForChromecast
        && entry.originalResult.getStreamdata().getEncodedChunkedHEVC() == 1) {
      result = result + "_h265";
    } else {
      result = result + "_h264";
    }

    if (filter != null && filter.length() > 0) {
      // Only digits and dots stay, so the filter "720p" adds -nbr-720.
      String quality = filter.replaceAll("[^\\d.]", "");
      result = result + "-nbr-" + quality;
    }

    result = result + ".mpd";
    // The fv parameter carries the file version of the media.
    result = result + "?fv=" + entry.originalResult.getGeneral().getFileversion();

    Utils.log(TAG, "buildS3orGCS: " + result);
    return result;
  }
}
