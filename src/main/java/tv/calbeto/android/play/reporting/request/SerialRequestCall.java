/*
 * Sends one RequestObject by starting a new SerialRequestCallAsyncTask, which does the network
 * work off the calling thread.
 */
package tv.calbeto.android.play.reporting.request;

import android.content.Context;

public class SerialRequestCall {
    private final static String TAG = "SerialRequestCall";

    public static void perform(Context context, RequestObject reportingRequest) {
        new SerialRequestCallAsyncTask(context).execute(reportingRequest);
    }
}
