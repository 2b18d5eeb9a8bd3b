package tv.calbeto.android.play.vast.parser;

import java.util.ArrayList;
import java.util.List;

import xh.d_2;
import xh.f_2;
import xh.n_2;

@n_2(strict = false)
public class NonLinearAds {

  @f_2
  public List<NonLinear> nonLinear;

  @d_2
  public TrackingEvents trackingEvents;


  /**
   * Never returns null. An empty list is created and stored on first access.
   */
  public List<NonLinear> getNonLinear() {
    if (nonLinear == null) {
      nonLinear = new ArrayList<NonLinear>();
    }
    return this.nonLinear;
  }

  /**
   * Null when the element is absent. Tracking on the individual NonLinear entries is handled
   * separately.
   */
  public TrackingEvents getTrackingEvents() {
    return trackingEvents;
  }

  public void setTrackingEvents(TrackingEvents trackingEvents) {
    this.trackingEvents = trackingEvents;
  }
}
