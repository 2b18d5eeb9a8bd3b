package tv.calbeto.android.play.vast.parser;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Linear creative: media files, tracking, clicks and a duration string.
 */
@Root(strict = false)
public class Linear {

  public CreativeExtensionsType creativeExtensions;

  @Element
  public String duration;

  @Element
  public Icons icons;

  @Element
  public MediaFiles mediaFiles;

  /**
   * This field is private and has a getter only. It is null when the attribute is absent.
   */
  @Attribute
  private String skipoffset;

  @Element
  public TrackingEvents trackingEvents;

  @Element
  public VideoClicks videoClicks;


  public CreativeExtensionsType getCreativeExtensions() {
    return creativeExtensions;
  }

  /**
   * Returns the whole duration in seconds, so 00:01:30 gives 90. Returns 0 when the duration is
   * missing or matches neither pattern, so 0 cannot be told apart from a failed parse. A new
   * SimpleDateFormat is built on each call, which avoids sharing that non-thread-safe class.
   */
  public int getDurationSeconds() {
    if(duration==null) {
      return 0;
    }

    DateFormat dateFormat = new SimpleDateFormat("hh:mm:ss");

    try {
      Date time = dateFormat.parse(duration);
      return time.getHours() * 3600 + time.getMinutes() * 60 + time.getSeconds();
    } catch (ParseException e) {
      // fall through to the format with milliseconds
    }

    // This second pattern is tried only after the first pattern throws.
    dateFormat = new SimpleDateFormat("hh:mm:ss.SSS");

    try {
      Date time = dateFormat.parse(duration);
      return time.getHours() * 3600 + time.getMinutes() * 60 + time.getSeconds();
    } catch (ParseException e) {
      // unparseable duration
    }

    return 0;
  }

  public Icons getIcons() {
    return icons;
  }

  public MediaFiles getMediaFiles() {
    return mediaFiles;
  }

  public String getSkipoffset() {
    return skipoffset;
  }

  public TrackingEvents getTrackingEvents() {
    return trackingEvents;
  }

  public VideoClicks getVideoClicks() {
    return videoClicks;
  }

  public void setCreativeExtensions(CreativeExtensionsType value) {
    this.creativeExtensions = value;
  }

  public void setIcons(Icons value) {
    this.icons = value;
  }

  public void setTrackingEvents(TrackingEvents value) {
    this.trackingEvents = value;
  }

  public void setVideoClicks(VideoClicks value) {
    this.videoClicks = value;
  }

}
