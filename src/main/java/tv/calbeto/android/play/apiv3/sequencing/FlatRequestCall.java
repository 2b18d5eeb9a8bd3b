/*
 * Holds an absolute URL and an array of extra header pairs for one request; both are set only
 * through the constructor and are read back through getters.
 */
package tv.calbeto.android.play.apiv3.sequencing;

import android.util.Pair;

public class FlatRequestCall {
    private String absoluteCallURL;
    private Pair<String, String>[] additionalHeaders;

    public FlatRequestCall(String absoluteCallURL, Pair<String, String>[] additionalHeaders) {
        this.absoluteCallURL = absoluteCallURL;
        this.additionalHeaders = additionalHeaders;
    }

    public String getAbsoluteCallURL() {
        return absoluteCallURL;
    }

    public Pair<String, String>[] getAdditionalHeaders() {
        return additionalHeaders;
    }
}
