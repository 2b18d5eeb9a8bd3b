/*
 * Binds two Simple XML element lists, of ClickThrough and ClickTracking entries, each exposed
 * through a getter that swaps a missing list for a stored empty one.
 */
package tv.calbeto.android.play.vast.parser;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;

public class VideoClicks {

  @ElementList
  public List<ClickThrough> customClick;

  @ElementList
  public List<ClickTracking> clickTracking;

  /**
   * Backed by the customClick field.
   */
  public List<ClickThrough> getClickThrough() {
    if (customClick == null) {
      customClick = new ArrayList<ClickThrough>();
    }
    return customClick;
  }

  public List<ClickTracking> getClickTracking() {
    if (clickTracking == null) {
      clickTracking = new ArrayList<ClickTracking>();
    }
    return clickTracking;
  }
}
