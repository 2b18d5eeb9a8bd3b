/*
 * Wraps a Simple XML-bound list of Tracking elements.
 */
package tv.calbeto.android.play.vast.parser;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;

public class TrackingEvents {
    @ElementList
    public List<Tracking> tracking;

    public List<Tracking> getTracking() {
        // A list that was never parsed becomes a stored empty list, so additions made by callers
        // persist.
        if (tracking == null) {
            tracking = new ArrayList<Tracking>();
        }
        return this.tracking;
    }
}
