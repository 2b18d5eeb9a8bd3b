/*
 * Describes one API request and starts it. A subclass sets functionURL, responseClass and verb,
 * and declares its own fields to serve as query parameters. submit reads the cache and login flags
 * from GlobalCacheConfigsProvider, builds the URL with getCallURL and the query string with
 * generateGetParameters, and passes them with headers and flags to a new APICallAsyncTask, which
 * performs the request and calls the handler. Setters only take effect if called before submit,
 * since submit copies the values into the task.
 */
package tv.calbeto.android.play.apiv3.transactions;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

import tv.calbeto.android.play.enums.HTTPVerb;
import tv.calbeto.android.play.system.cache.configs.GlobalCacheConfigsProvider;

public class APICall {
    private static transient String MAIN_URL = "https://api.nexx.cloud/v3.1/";

    public transient int domainID;

    public transient Pair<String, String>[] additionalHeaders;

    public String overriddenURL;

    public transient String functionURL;

    public Type responseClass;

    public boolean useSSL = true;

    private transient HTTPVerb verb = HTTPVerb.GET;

    public String imageFormat;


    public transient boolean shouldPreventCaching = false;
    public transient boolean isLoggedIn = false;

    private transient APICallAsyncTask asyncTask;
    public transient int loadCustomAttributes = 0;

    public APICall() {
    }

    /**
     * Reflects over the fields declared by the runtime class only, so a subclass's own fields are
     * sent and inherited ones such as domainID are not. Each non-null field becomes name=value,
     * with the value percent-encoded by Uri.encode and pairs joined by &. A null field is left
     * out, while a primitive field is always sent. For example, start "0", limit "8" and a null
     * item give start=0 and limit=8 joined by &.
     */
    public String generateGetParameters() {
        Field[] fields = this.getClass().getDeclaredFields();
        String urlBuildString = "";

        if (!TextUtils.isEmpty(imageFormat)) {
            urlBuildString += "imageFormat=" + imageFormat;

            if (fields.length > 0) {
                urlBuildString += "";
            } else {
                urlBuildString += "&";
            }
        }

        for (Field field : fields) {
            field.setAccessible(true);

            try {
                if (field.get(this) != null) {
                    if (!TextUtils.isEmpty(urlBuildString)) {
                        urlBuildString += "&";
                    }

                    urlBuildString += field.getName() + "=" + Uri.encode(String.valueOf(field.get(this)));
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

            field.setAccessible(false);
        }

        return urlBuildString;
    }

    /**
     * Uses overriddenURL as is when it is set; otherwise joins MAIN_URL, the domain ID, a slash
     * and functionURL, so domainID 42 with functionURL session/geocode ends in 42/session/geocode.
     */
    public String getCallURL() {
        return (overriddenURL == null) ? MAIN_URL + domainID + "/" + functionURL : overriddenURL;
    }

    public int getDomainID() {
        return domainID;
    }

    public String getFunctionURL() {
        return functionURL;
    }

    public Type getResponseClass() {
        return responseClass;
    }

    public void setDomainID(int domainID) {
        this.domainID = domainID;
    }

    public void setImageFormat(String imageFormat) {
        this.imageFormat = imageFormat;
    }

    public void setLoadCustomAttributes(int loadCustomAttributes) {
        this.loadCustomAttributes = loadCustomAttributes;
    }

    public void setUseSSL(boolean useSSL) {
        this.useSSL = useSSL;
    }

    public void setVerb(HTTPVerb verb) {
        this.verb = verb;
    }

    public void submit(Context context, TransactionHandler transactionHandler) {
        // Each submit builds a fresh task, so these flags are read again on every call.
        this.shouldPreventCaching = !GlobalCacheConfigsProvider.get().isUseCache();
        this.isLoggedIn = GlobalCacheConfigsProvider.get().isLoggedIn();

        asyncTask = new APICallAsyncTask(
                context,
                getCallURL(),
                generateGetParameters(),
                additionalHeaders,
                responseClass,
                transactionHandler,
                useSSL,
                verb,
                shouldPreventCaching,
                isLoggedIn);
        asyncTask.execute();
    }

}
