/*
 * Sends one GET request off the main thread to the URL given as the first task parameter. It logs
 * only the response code, never reads the body, and returns nothing.
 */
package tv.calbeto.android.play.util;

import android.os.AsyncTask;

import java.net.HttpURLConnection;
import java.net.URL;

public class SimpleGETCall extends AsyncTask<String, Void, Void> {

  @Override
  public Void doInBackground(String... params) {
    // At least one parameter is required, because an empty call throws here, before the try block.
    String getUrl = params[0];
    HttpURLConnection connectionGet = null;

    try {
      URL url = new URL(getUrl);
      connectionGet = (HttpURLConnection)url.openConnection();
      // getResponseCode is what sends the request. Any failure, including a malformed URL, is
      // printed here rather than passed back.
      Utils.log("SimpleGETCall", "Response code for SimpleGETCall: "+connectionGet.getResponseCode());
      connectionGet.disconnect();

    } catch (Exception exception) {
      exception.printStackTrace();
    } finally {
      // A failed request releases its connection too.
      if (connectionGet != null) {
        connectionGet.disconnect();
      }
    }

    return null;
  }

}
