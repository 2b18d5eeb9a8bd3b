/*
 * Performs the session initialization request on a background thread, obtains the domain token and
 * caches the result. In static data mode it sends a GET to a URL from StaticURIBuilder and takes
 * the token from the parsed body. Otherwise it sends a POST to callURL with the query string and
 * takes the token from the X-Domain-Token response header, reporting offline when that header is
 * missing. The body is parsed as an ApiResponse of InitFlashResult. A 2xx status saves it through
 * the use case and then calls onSuccess; anything else calls onFail.
 */
package tv.calbeto.android.play.apiv3.transactions.impls;

import android.os.AsyncTask;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;

import tv.calbeto.android.play.apiv3.datamode.StaticURIBuilder;
import tv.calbeto.android.play.apiv3.responses.ApiResponse;
import tv.calbeto.android.play.apiv3.responses.impls.InitFlashResult;
import tv.calbeto.android.play.apiv3.transactions.APIError;
import tv.calbeto.android.play.apiv3.transactions.InitFlashTransactionHandler;
import tv.calbeto.android.play.enums.HTTPVerb;
import tv.calbeto.android.play.system.cache.use_cases.ISaveSessionInitResponseToCacheUseCase;
import tv.calbeto.android.play.util.InternalUtils;
import tv.calbeto.android.play.util.Utils;

public class APICallAsyncTaskInitFlash extends AsyncTask {
    private static final String TAG = APICallAsyncTaskInitFlash.class.getCanonicalName();
    private final ISaveSessionInitResponseToCacheUseCase saveSessionInitResponseToCacheUseCase;
    private final String userHash;
    private final int deliveryPartner;
    private final String cid;


    private boolean staticDataMode;
    private int domainID;
    private String overriddenURL;

    private String callURL;
    private String getParameters;
    private transient Pair<String, String>[] additionalHeaders;
    private Type responseClass;
    private InitFlashTransactionHandler transactionHandler;
    private boolean useSSL = true;

    public APICallAsyncTaskInitFlash(boolean staticDataMode, int domainID, String overriddenURL, String callURL, String getParameters, Pair<String, String>[] additionalHeaders, Type responseClass, InitFlashTransactionHandler transactionHandler, boolean useSSL, ISaveSessionInitResponseToCacheUseCase saveSessionInitResponseToCacheUseCase, String userHash, int deliveryPartner, String cid) {
        this.saveSessionInitResponseToCacheUseCase = saveSessionInitResponseToCacheUseCase;
        this.userHash = userHash;
        this.deliveryPartner = deliveryPartner;
        this.cid = cid;
        this.staticDataMode = staticDataMode;
        this.domainID = domainID;
        this.overriddenURL = overriddenURL;
        this.callURL = callURL;
        this.getParameters = getParameters;
        this.additionalHeaders = additionalHeaders;
        this.responseClass = responseClass;
        this.transactionHandler = transactionHandler;
        this.useSSL = useSSL;
    }

    @Override
    public Object doInBackground(Object... params) {
        // Static mode ignores the overriddenURL passed in and rebuilds it from the domain ID.
        if (staticDataMode) {
            overriddenURL = StaticURIBuilder.initFlashURI(String.valueOf(domainID)).toString();
        }

        String domainToken = null;
        ApiResponse apiResponse = null;
        HttpURLConnection urlConnection = null;
        try {
            // Outside static mode the query is always joined with ?, unlike APICallAsyncTask,
            // which checks for an existing one.
            String requestURL = staticDataMode ? overriddenURL : callURL + "?" + getParameters;

            if (!useSSL) {
                requestURL = requestURL.replace("https", "http");
            }

            URL url = new URL(requestURL);

            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestProperty("Accept", "application/json");
            urlConnection.setRequestProperty("Content-type", "application/json");

            urlConnection.setRequestProperty("User-Agent", InternalUtils.getUserAgent());

            //  Add additional headers if needed
            if (additionalHeaders != null) {
                for (Pair<String, String> headerPair : additionalHeaders) {
                    urlConnection.setRequestProperty(headerPair.first, headerPair.second);
                }
            }

            //  Static data mode uses GET, otherwise POST
            urlConnection.setRequestMethod((staticDataMode ? HTTPVerb.GET : HTTPVerb.POST).name());

            urlConnection.setDoInput(true);

            if (!staticDataMode) {
                urlConnection.setDoOutput(true);
            }

            // Reading a header field makes the connection send the request and read the response
            // headers. Outside static mode, a missing token reports offline and returns 0, so the
            // body is never read and onSuccess never runs.
            domainToken = urlConnection.getHeaderField("X-Domain-Token");
            if (domainToken == null && !staticDataMode) {
                APIError error = new APIError(new Exception("offline"));
                transactionHandler.onFail(error);

                return 0;
            }

            // The token reaches the handler before the body is read, so a handler can receive a
            // token and then get onFail when parsing fails.
            if (!staticDataMode) {
                transactionHandler.onReceivedClientToken(domainToken);
            }


            //  Retrieve the response from the HttpUrlConnection and save it as a String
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

            Utils.log(TAG, url + "\n" + input);

            GsonBuilder builder = new GsonBuilder();
            Gson gson = builder.create();
            // A stream or parsing error here is only logged by the catch block, which leaves
            // apiResponse null so the status check below reports API ERROR.
            apiResponse = gson.fromJson(input, new TypeToken<ApiResponse<InitFlashResult>>(){}.getType());

            if (staticDataMode) {
                ApiResponse<InitFlashResult> apiResponseInitFlash = (ApiResponse<InitFlashResult>)apiResponse;

                // If the result or device is missing, the exception is only logged. The response
                // already parsed still reaches the status check, with domainToken holding whatever
                // the header gave.
                domainToken = apiResponseInitFlash.getResult().getDevice().getDomainToken();

                if (domainToken != null) {
                    transactionHandler.onReceivedClientToken(domainToken);
                }
            }


        } catch (Exception e) {
            Utils.log(TAG, "Exception: " + e.getMessage());
        } finally {
            // Also offline or on a failed read, the connection is released.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        // This runs after the try block, so a thrown exception and a non-2xx status both end in
        // onFail with API ERROR and the response, which may be null. The cache save comes before
        // onSuccess, so the session is stored before the handler runs.
        if (apiResponse != null && apiResponse.getMetadata().getStatus() >= 200 && apiResponse.getMetadata().getStatus() <= 299) {
            saveSessionInitResponseToCacheUseCase.save(apiResponse, domainToken, cid, domainID, deliveryPartner, userHash, staticDataMode);
            transactionHandler.onSuccess(apiResponse);
        } else {
            Utils.log(TAG, "fail");
            APIError error = new APIError(new Exception("API ERROR"));
            error.setResponse(apiResponse);
            transactionHandler.onFail(error);
        }
        // Logs the line number found at index 2 of the current stack trace.
        Utils.log(TAG, "---there--- " + Thread.currentThread().getStackTrace()[2].getLineNumber());
        return 1;
    }
}
