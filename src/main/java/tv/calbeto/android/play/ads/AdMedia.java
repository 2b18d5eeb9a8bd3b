/*
 * Media subclass that carries one ad's VAST data alongside the content URI and type inherited from
 * Media. MediaExtractor.extract fills it from a parsed inline linear ad, and callers read it back
 * through the getters.
 */
package tv.calbeto.android.play.ads;

import java.util.List;

import tv.calbeto.android.play.Media;
import tv.calbeto.android.play.system.dto.AdModel;
import tv.calbeto.android.play.vast.parser.Tracking;

public class AdMedia extends Media {

  /**
   * Whole seconds, as taken from the linear element's getDurationSeconds in MediaExtractor.
   */
  private int duration;
  private String skipOffset;
  private String clickTracking;
  /**
   * This string field and the other initialised strings start as empty strings, while skipOffset,
   * clickTracking, adModelType and both tracking lists start as null until set.
   */
  private String adClickUrl = "";
  private String universalAdId = "";
  private String vastVersion = "";
  private AdModel.Type adModelType;
  private String errorUrl = "";
  /**
   * Tracking events of the linear creative; this stays null when the VAST has none.
   */
  private List<Tracking> trackings;
  /**
   * One list of trackings per entry, handed in by the caller of MediaExtractor.extract and set
   * only together with trackings.
   */
  private List<List<Tracking>> additionalTracking;

  public String getAdClickUrl() {
    return adClickUrl;
  }

  public AdModel.Type getAdModelType() {
    return adModelType;
  }

  public List<List<Tracking>> getAdditionalTracking() {
    return additionalTracking;
  }

  public String getClickTracking() {
    return clickTracking;
  }

  public int getDuration() {
    return duration;
  }

  public String getErrorUrl() {
    return errorUrl;
  }

  public String getSkipOffset() {
    return skipOffset;
  }

  public List<Tracking> getTrackings() {
    return trackings;
  }

  public String getUniversalAdId() {
    return universalAdId;
  }

  public String getVastVersion() {
    return vastVersion;
  }

  public void setAdClickUrl(String adClickUrl) {
    this.adClickUrl = adClickUrl;
  }

  public void setAdModelType(AdModel.Type adModelType) {
    this.adModelType = adModelType;
  }

  public void setAdditionalTracking(List<List<Tracking>> additionalTracking) {
    this.additionalTracking = additionalTracking;
  }

  public void setClickTracking(String clickTracking) {
    this.clickTracking = clickTracking;
  }

  public void setDuration(int duration) {
    this.duration = duration;
  }

  public void setErrorUrl(String errorUrl) {
    this.errorUrl = errorUrl;
  }

  public void setSkipOffset(String skipOffset) {
    this.skipOffset = skipOffset;
  }

  public void setTrackings(List<Tracking> trackings) {
    this.trackings = trackings;
  }

  public void setUniversalAdId(String universalAdId) {
    this.universalAdId = universalAdId;
  }

  public void setVastVersion(String vastVersion) {
    this.vastVersion = vastVersion;
  }

}
