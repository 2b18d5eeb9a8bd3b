/*
 * Builds an authorized POST call that reports the outcome of an offline download. Item, stream
 * type, operation ID, result text and byte count are placed unencoded in functionURL.
 */
package tv.calbeto.android.play.apiv3.transactions.impls;

import tv.calbeto.android.play.Streamtype;
import tv.calbeto.android.play.apiv3.responses.Empty;
import tv.calbeto.android.play.apiv3.transactions.AuthorizedAPICall;
import tv.calbeto.android.play.enums.HTTPVerb;

public class FinishMediaDownload extends AuthorizedAPICall {
    public FinishMediaDownload(int item, String streamtype, int operationId, String result, int bytes) {
        StringBuilder builder = new StringBuilder();
        builder.append("interactions/finishofflinedownload?");
        builder.append("item=").append(item);
        builder.append("&streamtype=").append(Streamtype.getSingular(streamtype));

        builder.append("&operationid=").append(operationId);
        builder.append("&result=").append(result);
        builder.append("&bytes=").append(bytes);

        functionURL = builder.toString();
        // operation names the call in the X-Request-Token hash computed by AuthorizedAPICall.
        operation = "finishofflinedownload";
        responseClass = Empty.class;
        setVerb(HTTPVerb.POST);
    }
}
