/*
 * Builds the playback URL for a live stream. The constructor picks the scheme from the SSL flag
 * and stores a default 3Q live host. build returns a remote URL when one is given. Otherwise it
 * dispatches on the entry's cdnhost to the 3Q, free or Azure builder, each reading stream data
 * from the inherited entry. The 3Q and Azure builders reassign the shared baseUrl, and build
 * returns that field for any other host.
 */
package tv.calbeto.android.play.system;

import tv.calbeto.android.play.apiv3.responses.impls.MediaResult;
import tv.calbeto.android.play.system.dto.MediaEntry;
import tv.calbeto.android.play.util.Utils;

public class VideoUrlBuilderLive extends VideoUrlBuilderBase {

  private static final String TAG = VideoUrlBuilderLive.class.getCanonicalName();

  private static final String LIVE_URL = "sdn-global-live-streaming-packager-cache.3qsdn.com";
  private static final String LIVE_LATENCY = "?latency=low";

  /**
   * Starts as the scheme plus the default 3Q live host; build3qLive and buildAzure overwrite it.
   */
  private String baseUrl;

  /**
   * Compared against a random value in [0, 100) to decide whether the default 3Q host is swapped;
   * 0 or less never swaps.
   */
  private final int streamingMix;
  private static final String LIVE_FILE_NAME = "_264_live.m3u8";

  public VideoUrlBuilderLive(boolean ssl, int streamingMix) {
    // check and save if player uses SSL or not
    this.useSSL = ssl;

    // save the base url for the play URLs
    baseUrl = (this.useSSL ? "https://" : "http://") + LIVE_URL;
    this.streamingMix = streamingMix;
  }

  /**
   * builds the URL for the start of a 3Q Live Video
   *
   * @return the fully built Live URL
   */
  private String build3qLive() {
    MediaResult.StreamData data = entry.originalResult.getStreamdata();

    // A CDN shield host for the current scheme wins, and the streaming mix applies only when none
    // is set.
    if (!useSSL && !data.getCdnShieldHTTP().isEmpty()) {
      baseUrl = "http://" + data.getCdnShieldHTTP();
    }
    else if (useSSL && !data.getCdnShieldHTTPS().isEmpty()){
      baseUrl = "https://" + data.getCdnShieldHTTPS();
    } else {
      // With streamingMix 30, roughly 30% of calls get the swapped host.
      if (streamingMix > 0) {
        // get some random value for streaming mix
        double rand = Math.random() * 100.0;
        // check if streaming mix will now trigger
        if (rand <= streamingMix) {
          // swap .3qsdn.com with -3qsdn.akamaized.net
          baseUrl = baseUrl.replace(".3qsdn.com", "-3qsdn.akamaized.net");
        }
      }
    }

    StringBuilder result = new StringBuilder(baseUrl);

    result.append("/" + data.getStreamID());
    // Stream ID "abc" gives base/abc/abc_264_live.m3u8, with ?latency=low added when the stream is
    // low latency.
    result.append("/" + data.getStreamID() + LIVE_FILE_NAME);
    if (data.getIsLowLatency() == 1) {
      result.append(LIVE_LATENCY);
    }

    Utils.log(TAG, "build3qLive: " + result.toString());
    return result.toString();
  }

  private String buildAzure() {
    baseUrl = getProtocol() + "://" + "nexxplay.streaming.mediaservices.windows.net/";

    StringBuilder result;
    MediaResult.StreamData data = entry.originalResult.getStreamdata();

    String streamBase;
    if (!useSSL && !data.getCdnShieldHTTP().isEmpty()) {
      streamBase = getProtocol() + "://" + data.getCdnShieldHTTP();
    }
    else if (useSSL && !data.getCdnShieldHTTPS().isEmpty()){
      streamBase = getProtocol() + "://" + data.getCdnShieldHTTPS();
    } else {
      // "nexxplayplus3" gives "03" and host nx-p03.akamaized.net; a non-numeric remainder throws
      // NumberFormatException.
      String accountNumber = String.format("%02d", Integer.parseInt(entry.azureaccount.replace("nexxplayplus", "")));
      streamBase = String.format(getProtocol() + "://nx-p%s.akamaized.net/", accountNumber);
    }

    result = new StringBuilder(streamBase);
    result.append(data.getStreamPath());
    result.append("/" + entry.ID + "_live.ism/Manifest(format=mpd-time-cmaf)");
    if(isForChromecast){
      result.append(".mpd");
    }

    Utils.log(TAG, "buildAzure: " + result.toString());
    return result.toString();
  }

  private String buildFreeLive() {
    StringBuilder result = new StringBuilder(getProtocol() + "://");
    // The free live URL is just the scheme plus storage_hls_path.
    result.append(getMediaEntry().storage_hls_path);
    Utils.log(TAG, "buildFreeLive: " + result.toString());
    return result.toString();
  }

  @Override
  public String build() {
    // check if there's a remote URL provided
    String remoteURL = getRemoteURL();
    if (remoteURL != null) {
      return remoteURL;
    }

    MediaEntry mediaEntry = getMediaEntry();
    // cdnhost must be non-null, since equals is called on it.
    if (mediaEntry.cdnhost.equals("3q")) {
      return build3qLive();
    } else if (mediaEntry.cdnhost.equals("free")) {
      return buildFreeLive();
    } else if (mediaEntry.cdnhost.equals("azure")) {
      return buildAzure();
    }

    // if all else fails... return the base url
    return baseUrl;
  }
}
