/*
 * Posts one reporting request as an HTTP POST body in the background. The body is the request's
 * prepared JSON string when that is non-empty, otherwise the Gson serialization of its reporting
 * event. The Authorization header carries the report token as a shared access signature. When any
 * step throws, the request is stored in ReportingDatabase instead. A completed exchange is only
 * logged, whatever its status code.
 */
package tv.calbeto.android.play.reporting.request;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Debug;

import com.google.gson.Gson;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import tv.calbeto.android.play.reporting.sequencing.ReportingDatabase;
import tv.calbeto.android.play.util.Utils;

public class SerialRequestCallAsyncTask extends AsyncTask<RequestObject, Void, Void>{
    private static final String TAG = SerialRequestCallAsyncTask.class.getCanonicalName();

    private final static String CONTENT_TYPE = "application/atom+xml;type=entry;charset=utf8";
    private Context context;

    public SerialRequestCallAsyncTask(Context context){
        this.context = context;
    }

    @Override
    public Void doInBackground(RequestObject... requests) {
        // Only the first element is used; any further requests passed to execute are ignored.
        RequestObject request = requests[0];

        if (Debug.isDebuggerConnected()) {
            Utils.log(TAG , "Waiting for debug ...");
            Debug.waitForDebugger();
        }

        HttpURLConnection con = null;
        try {
            URL url = new URL(request.getUrl());
            con = (HttpURLConnection) url.openConnection();
            con.setRequestMethod("POST");
            con.setRequestProperty("Authorization", "SharedAccessSignature " + request.getReportToken());
            con.setRequestProperty("Content-type", CONTENT_TYPE);

            String json = request.getReportingJson().length() > 0 ? request.getReportingJson()
                    : new Gson().toJson(request.getReportingEvent());

            OutputStream os = con.getOutputStream();
            os.write(json.getBytes("UTF-8"));
            os.close();

            // getResponseCode returns error statuses such as 500 instead of throwing, so those
            // requests are not saved to the database.
            int responseCode = con.getResponseCode();

            Utils.log(TAG, "response code: " + responseCode);

            con.disconnect();
        } catch (Exception e) {
            Utils.log(TAG, "Error in SerialRequest: " + e.getMessage());

            // Any exception from URL parsing, connecting, writing or reading ends up here.
            ReportingDatabase database = new ReportingDatabase(this.context);
            database.saveEntry(request);
        } finally {
            // A failed write or read releases the connection and its stream too.
            if (con != null) {
                con.disconnect();
            }
        }
        return null;
    }
}
