/*
 * Runs one API request on a background thread and reports the outcome to a TransactionHandler.
 * doInBackground builds the final URL and sends it with JSON headers, the user agent and any extra
 * headers. It reads the whole body, maps it with Gson into an ApiResponse of the given type, and
 * calls onSuccess for a metadata status from 200 to 299, otherwise onFail. The handler callbacks
 * run on the worker thread, not the UI thread.
 */
package tv.calbeto.android.play.apiv3.transactions;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;

import tv.calbeto.android.play.apiv3.responses.ApiResponse;
import tv.calbeto.android.play.apiv3.responses.ResponseType;
import tv.calbeto.android.play.apiv3.responses.impls.MediaResult;
import tv.calbeto.android.play.apiv3.sequencing.APIDatabase;
import tv.calbeto.android.play.enums.HTTPVerb;
import tv.calbeto.android.play.util.InternalUtils;
import tv.calbeto.android.play.util.Utils;

public class APICallAsyncTask extends AsyncTask {
    private static final String TAG = APICallAsyncTask.class.getCanonicalName();

    private URL url;

    private Context context;
    private String callURL;
    private String getParameters;
    private Pair<String, String>[] additionalHeaders;
    private Type responseClass;
    private TransactionHandler transactionHandler;
    private boolean useSSL = true;
    private HTTPVerb verb;
    private String finalURL = "";
    private boolean shouldPreventCaching;
    private final boolean isLoggedIn;

    public APICallAsyncTask(Context context, String callURL, String getParameters, Pair<String, String>[] additionalHeaders, Type responseClass, TransactionHandler transactionHandler, boolean useSSL, HTTPVerb verb, boolean shouldPreventCaching, boolean isLoggedIn) {
        this.context = context;
        this.callURL = callURL;
        this.getParameters = getParameters;
        this.additionalHeaders = additionalHeaders;
        this.responseClass = responseClass;
        this.transactionHandler = transactionHandler;
        this.useSSL = useSSL;
        this.verb = verb;
        this.shouldPreventCaching = shouldPreventCaching;
        this.isLoggedIn = isLoggedIn;
    }

    private ApiResponse mapResponse(String output) {
        GsonBuilder builder = new GsonBuilder();
        Gson gson = builder.create();
        return gson.fromJson(output, new ResponseType(responseClass));
    }

    /**
     * When a failed call's URL contains one of these substrings, onFail is never called, so the
     * handler hears nothing about the failure.
     */
    private boolean skipError(String url) {
        return url.contains("staticdetails") ||
                url.contains("keepalive") ||
                url.contains("recommendationsfor") ||
                url.contains("similarsfor");
    }

    @Override
    public Object doInBackground(Object... params) {
        String delimiter = "?";

        // A functionURL that already carries a query, as in AddToWatched, makes callURL contain ?.
        // The generated parameters are then joined with &, and an empty parameter string leaves a
        // trailing &.
        if (callURL.contains("?")) {
            delimiter = "&";
        }

        String requestURL = callURL + delimiter + getParameters;

        if (!useSSL) {
            requestURL = requestURL.replace("https", "http");
        }

        // The pattern is a regex whose group matches the text null, so every null left in the URL
        // by string concatenation is removed; for example, parentContext=null becomes
        // parentContext=.
        requestURL = requestURL.replaceAll("(null)", "");

        // For GET only, noc=1 and a random rnd are appended when caching is off, the user is
        // logged in, or the URL contains live, which makes each such URL distinct. rnd lies from 1
        // to Integer.MAX_VALUE, because the truncated product runs from 0 to MAX_VALUE minus 1.
        if (verb == HTTPVerb.GET && (shouldPreventCaching || isLoggedIn || requestURL.contains("live"))) {
            requestURL += "&noc=1";

            requestURL += "&rnd=" + ((int) (Math.random() * Integer.MAX_VALUE) + 1);
        }

        HttpURLConnection urlConnection = null;
        try {
            // finalURL is set before anything here can throw, so the catch block can still test it
            // with skipError and check it for addtowatched.
            finalURL = requestURL;

            url = new URL(requestURL);

            Utils.log(TAG, "CALLING API VIA " + verb.name() + ": " + requestURL);

            urlConnection = (HttpURLConnection) url.openConnection();

            urlConnection.setRequestProperty("Accept", "application/json");
            urlConnection.setRequestProperty("Content-type", "application/json");

            urlConnection.setRequestProperty("User-Agent", InternalUtils.getUserAgent());

            urlConnection.setRequestMethod(verb.name());

            if (additionalHeaders != null) {
                for (Pair<String, String> headerPair : additionalHeaders) {
                    urlConnection.setRequestProperty(headerPair.first, headerPair.second);
                }
            }

            //  Retrieve the response from the HttpUrlConnection and save it as a String
            urlConnection.setDoInput(true);
            // getInputStream sends the request. An HTTP error status makes it throw, which lands
            // in the catch block with no parsed response.
            InputStream in = urlConnection.getInputStream();

            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in));

            StringBuilder result = new StringBuilder();

            String line;
            while ((line = bufferedReader.readLine()) != null) {
                result.append(line);
            }

            bufferedReader.close();
            in.close();
            urlConnection.disconnect();

            //  Try to map the actual JSON string to the responseClass from the constructor.
            //  This will NOT work if the response isn't in JSON format
            String input = result.toString();

            ApiResponse apiResponse = null;

            if (responseClass != null) {
                try {
                    apiResponse = mapResponse(input);
                } catch (JsonSyntaxException e) {
                    // Gson reports BEGIN_ARRAY when the body is a JSON array rather than an
                    // object. The type is then switched to MediaResult[] for a second attempt, and
                    // the field keeps that type for the rest of this task.
                    if (e.getMessage() != null && e.getMessage().contains("Expected BEGIN_OBJECT but was BEGIN_ARRAY")) {
                        //  handle array
                        try {
                            responseClass = MediaResult[].class;

                            apiResponse = mapResponse(input);
                        } catch (JsonSyntaxException ee) {
                            ee.printStackTrace();
                        }
                    } else {
                        e.printStackTrace();
                    }
                }
            }

            // A parsed response with a non-2xx status fails with the server's errorhint as the
            // exception message. A body that could not be parsed fails with a generic IOException
            // and a null response.
            if (apiResponse != null && apiResponse.getMetadata().getStatus() >= 200 && apiResponse.getMetadata().getStatus() <= 299) {
                transactionHandler.onSuccess(apiResponse);
            } else if (apiResponse != null) {
                if (!skipError(finalURL)) {
                    Exception exception = new Exception(apiResponse.getMetadata().getErrorhint());
                    APIError error = new APIError(exception);
                    error.setResponse(apiResponse);
                    transactionHandler.onFail(error);
                }
            } else {
                if (!skipError(finalURL)) {
                    Exception exception = new IOException("Received some error in api");
                    APIError error = new APIError(exception);
                    error.setResponse(apiResponse);
                    transactionHandler.onFail(error);
                }
            }
        } catch (Exception e) {
            Utils.log(TAG, "Exception: " + e);

            if (!skipError(finalURL)) {
                APIError error = new APIError(e);
                error.setResponse(null);
                transactionHandler.onFail(error);

                // Only a failure that throws, not a parsed error status, queues addtowatched in
                // APIDatabase, passing the URL object built above.
                if (finalURL.contains("addtowatched")) {
                    new APIDatabase(context).saveAddToWatched(url);
                }
            }
        } finally {
            // Also on an error status or a failed read, the connection is released.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        // The return value is always 1; results travel only through the handler.
        return 1;
    }
}
