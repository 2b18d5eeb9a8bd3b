/*
 * Adds authentication headers to an APICall before submitting it, unless preventAuthorization is
 * set.
 */
package tv.calbeto.android.play.apiv3.transactions;

import android.content.Context;
import android.util.Pair;

import tv.calbeto.android.play.util.Utils;

public class AuthorizedAPICall extends APICall {
    private String cid;
    private String domainSecret;
    public String operation;
    public boolean preventAuthorization = false;

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setDomainSecret(String domainSecret) {
        this.domainSecret = domainSecret;
    }

    @Override
    public void submit(Context context, TransactionHandler transactionHandler) {
        if (!preventAuthorization) {
            int length = (additionalHeaders != null) ? additionalHeaders.length : 0;

            // The new array puts X-Request-CID first and X-Request-Token second, then copies any
            // existing headers after them; with no earlier headers it holds just these two.
            Pair<String, String>[] newArr = new Pair[length + 2];

            newArr[0] = new Pair<>("X-Request-CID", cid);
            // The token is the MD5 of operation, domain ID and secret concatenated; for example,
            // operation geocode and domain 42 hash geocode42 followed by the secret. Operation and
            // domain ID must therefore be set before submit.
            String hashToken = Utils.MD5(operation + getDomainID() + domainSecret);

            newArr[1] = new Pair<>("X-Request-Token", hashToken);

            if (length > 0) {
                int arrCount = 2;
                for (int i = 0; i < length; i++) {
                    newArr[arrCount] = additionalHeaders[i];
                    arrCount++;
                }
            }

            additionalHeaders = newArr;
        }

        super.submit(context, transactionHandler);
    }
}
