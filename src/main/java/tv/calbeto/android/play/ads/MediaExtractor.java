/*
 * Pulls playable data out of a parsed VAST document through four static entry points, each walking
 * the same chain: the first ad, then its inline or wrapper element, then its creatives, and for
 * linear ads the first creative's Linear element. A null or empty link along the way ends the walk
 * with an empty list, or with null for the tag URI. extract builds at most one AdMedia from an
 * inline ad's first MP4 file. extractBanners collects JPEG companion images from every inline
 * creative, extractTrackings returns a wrapper's tracking events, and tryGetVastAdTagUri returns
 * the wrapper's ad tag URI unless fallback on no ad is set.
 */
package tv.calbeto.android.play.ads;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tv.calbeto.android.play.Media;
import tv.calbeto.android.play.vast.parser.Ad;
import tv.calbeto.android.play.vast.parser.ClickThrough;
import tv.calbeto.android.play.vast.parser.ClickTracking;
import tv.calbeto.android.play.vast.parser.Companion;
import tv.calbeto.android.play.vast.parser.CompanionAds;
import tv.calbeto.android.play.vast.parser.Creative;
import tv.calbeto.android.play.vast.parser.Creatives;
import tv.calbeto.android.play.vast.parser.InLine;
import tv.calbeto.android.play.vast.parser.Linear;
import tv.calbeto.android.play.vast.parser.MediaFile;
import tv.calbeto.android.play.vast.parser.MediaFiles;
import tv.calbeto.android.play.vast.parser.StaticResource;
import tv.calbeto.android.play.vast.parser.Tracking;
import tv.calbeto.android.play.vast.parser.TrackingEvents;
import tv.calbeto.android.play.vast.parser.VAST;
import tv.calbeto.android.play.vast.parser.VideoClicks;
import tv.calbeto.android.play.vast.parser.Wrapper;

public class MediaExtractor {

  /**
   * Only the first ad and its first creative are examined. A null or empty level, a missing MP4
   * file or a file without content returns an empty list; otherwise the result is a one-element
   * list.
   */
  public static List<AdMedia> extract(VAST vast, List<List<Tracking>> additionalTracking) {
    if (vast == null) {
      return Collections.emptyList();
    }

    List<Ad> adList = vast.getAdList();
    if (adList.isEmpty()) {
      return Collections.emptyList();
    }

    InLine inLine = adList.get(0).getInLine();
    if (inLine == null) {
      return Collections.emptyList();
    }

    Creatives creatives = inLine.getCreatives();
    if (creatives == null) {
      return Collections.emptyList();
    }

    List<Creative> creativeList = creatives.getCreative();
    if (creativeList.isEmpty()) {
      return Collections.emptyList();
    }

    Creative creative = creativeList.get(0);
    if (creative == null) {
      return Collections.emptyList();
    }

    Linear linear = creative.getLinear();
    if (linear == null) {
      return Collections.emptyList();
    }

    int duration = linear.getDurationSeconds();
    String skipOffset = linear.getSkipoffset();

    MediaFiles mediaFiles = linear.getMediaFiles();
    if (mediaFiles == null) {
      return Collections.emptyList();
    }

    List<MediaFile> mediaFileList = mediaFiles.getMediaFileList();
    if (mediaFileList.isEmpty()) {
      return Collections.emptyList();
    }

    // The first media file whose type matches "video/mp4" is taken. String.matches needs the whole
    // type to match, so a type with extra parameters after the MIME type is skipped, and other
    // formats are never chosen even if listed first.
    MediaFile mediaFile = null;
    for (MediaFile mediaFileFromList : mediaFileList) {
      if (mediaFileFromList.getType().matches("video/mp4")) {
        mediaFile = mediaFileFromList;
        break;
      }
    }
    if (mediaFile == null) {
      return Collections.emptyList();
    }

    String uri = mediaFile.getContent();
    if (uri == null) {
      return Collections.emptyList();
    }

    AdMedia adMedia = new AdMedia();
    // The inline error URL is set first and replaced by the document-level error when the VAST
    // root has one, so the root value wins when both exist.
    adMedia.setErrorUrl(inLine.getError());
    if (vast.getError() != null) {
      adMedia.setErrorUrl(vast.getError().getValue());
    }
    // Trimming removes surrounding whitespace from the element text before Uri.parse sees it.
    adMedia.setContentUri(Uri.parse(uri.trim()));
    adMedia.setContentType(Media.ContentType.OTHER);
    adMedia.setDuration(duration);
    adMedia.setSkipOffset(skipOffset);
    if (creative.getUniversalAdId() != null) {
      adMedia.setUniversalAdId(creative.getUniversalAdId().getIdValue());
    }

    VideoClicks videoClicks = linear.getVideoClicks();
    if (videoClicks != null) {
      // Only the first click-through and first click-tracking entries are kept. Without them the
      // click URL stays an empty string and click tracking stays null.
      List<ClickThrough> clickThroughList = videoClicks.getClickThrough();
      if (clickThroughList != null && !clickThroughList.isEmpty()) {
        ClickThrough clickThrough = clickThroughList.get(0);
        if (clickThrough != null) {
          adMedia.setAdClickUrl(clickThrough.getValue());
        }
      }

      List<ClickTracking> clickTrackingList = videoClicks.getClickTracking();
      if (clickTrackingList != null && !clickTrackingList.isEmpty()) {
        ClickTracking clickTracking = clickTrackingList.get(0);
        if (clickTracking != null) {
          adMedia.setClickTracking(clickTracking.getValue());
        }
      }
    }

    if (vast.getVersion() != null) {
      adMedia.setVastVersion(vast.getVersion());
    }

    TrackingEvents trackingEvents = linear.getTrackingEvents();
    // Additional tracking is attached only when the linear ad has its own tracking events;
    // otherwise both lists stay null on the AdMedia.
    if ( trackingEvents != null && trackingEvents.getTracking() != null) {
      adMedia.setTrackings(trackingEvents.getTracking());
      adMedia.setAdditionalTracking(additionalTracking);
    }

    return Collections.singletonList(adMedia);
  }

  /**
   * Unlike extract, this visits every creative and every companion and skips nulls. Only static
   * resources whose creative type is exactly "image/jpeg" become banners, so a creative with two
   * JPEG companions yields two banners.
   */
  public static List<Banner> extractBanners(VAST vast) {
    if (vast == null) {
      return Collections.emptyList();
    }

    List<Ad> adList = vast.getAdList();
    if (adList.isEmpty()) {
      return Collections.emptyList();
    }

    InLine inLine = adList.get(0).getInLine();
    if (inLine == null) {
      return Collections.emptyList();
    }

    Creatives creatives = inLine.getCreatives();
    if (creatives == null) {
      return Collections.emptyList();
    }

    List<Creative> creativeList = creatives.getCreative();
    if (creativeList.isEmpty()) {
      return Collections.emptyList();
    }

    List<Banner> listOfBanners = new ArrayList<>();
    for (Creative creative : creativeList) {
      if (creative == null) {
        continue;
      }

      CompanionAds companionAds = creative.getCompanionAds();
      if (companionAds == null) {
        continue;
      }

      List<Companion> companionList = companionAds.getCompanion();
      if (companionList == null) {
        continue;
      }

      for (Companion companion : companionList) {
        StaticResource staticResource = companion.getStaticResource();
        if (staticResource == null) {
          continue;
        }
        if (!staticResource.getCreativeType().matches("image/jpeg")) {
          continue;
        }

        String bannerUrl = staticResource.getValue();
        Banner banner = new Banner();
        banner.setBannerUrl(bannerUrl.trim());
        listOfBanners.add(banner);
      }
    }

    return listOfBanners;
  }

  /**
   * Reads the wrapper, not the inline element, of the first ad and returns the tracking events of
   * its first creative's Linear element, or an empty list when any level is missing.
   */
  public static List<Tracking> extractTrackings(VAST vast) {
    if (vast == null) {
      return Collections.emptyList();
    }

    List<Ad> adList = vast.getAdList();
    if (adList.isEmpty()) {
      return Collections.emptyList();
    }

    Wrapper wrapper = adList.get(0).getWrapper();
    if (wrapper == null) {
      return Collections.emptyList();
    }

    Creatives creatives = wrapper.getCreatives();
    if (creatives == null) {
      return Collections.emptyList();
    }

    List<Creative> creativeList = creatives.getCreative();
    if (creativeList.isEmpty()) {
      return Collections.emptyList();
    }

    Creative creative = creativeList.get(0);
    if (creative == null) {
      return Collections.emptyList();
    }

    Linear linear = creative.getLinear();
    if (linear == null) {
      return Collections.emptyList();
    }

    TrackingEvents trackingEvents = linear.getTrackingEvents();
    if (trackingEvents != null && trackingEvents.getTracking() != null) {
      return trackingEvents.getTracking();
    } else {
      return Collections.emptyList();
    }
  }

  /**
   * Returns null when there is no VAST, no ad or no wrapper, or when the wrapper's
   * fallback-on-no-ad flag is set; otherwise it returns the wrapper's ad tag URI.
   */
  public static String tryGetVastAdTagUri(VAST vast) {
    if (vast == null) {
      return null;
    }

    List<Ad> adList = vast.getAdList();
    if (adList.isEmpty()) {
      return null;
    }

    Wrapper wrapper = adList.get(0).getWrapper();
    if (wrapper == null) {
      return null;
    }
    if (wrapper.isFallbackOnNoAd()) {
      return null;
    }

    return wrapper.getVASTAdTagURI();

  }

}
