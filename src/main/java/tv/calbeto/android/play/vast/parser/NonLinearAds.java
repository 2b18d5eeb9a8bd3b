/*
 * Groups the non-linear entries and their tracking events, as mapped by Simple XML.
 */
package tv.calbeto.android.play.vast.parser;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class NonLinearAds {

  @ElementList
  public List<NonLinear> nonLinear;

  @Element
  public TrackingEvents trackingEvents;


  public List<NonLinear> getNonLinear() {
    // Creates an empty list on first access, so callers never get null. The returned list is the
    // field itself, so changes to it change this object.
    if (nonLinear == null) {
      nonLinear = new ArrayList<NonLinear>();
    }
    return this.nonLinear;
  }

  public TrackingEvents getTrackingEvents() {
    return trackingEvents;
  }

  public void setTrackingEvents(TrackingEvents trackingEvents) {
    this.trackingEvents = trackingEvents;
  }
}
