/*
 * Builds an authorized POST call that reports a watched item, with every parameter placed directly
 * into functionURL.
 */
package tv.calbeto.android.play.apiv3.transactions.impls;

import tv.calbeto.android.play.Streamtype;
import tv.calbeto.android.play.apiv3.responses.Empty;
import tv.calbeto.android.play.apiv3.transactions.AuthorizedAPICall;
import tv.calbeto.android.play.enums.HTTPVerb;

public class AddToWatched extends AuthorizedAPICall {
    public AddToWatched(int item, String streamtype, String mediaSession, String parentContext, String parentItem, String payContext, boolean isPreview, boolean isMuted, boolean isBumper, boolean isLocalPlayback) {

        StringBuilder urlBuilder = new StringBuilder();
        // Values are appended without encoding, and booleans become 1 or 0. A null string appears
        // as null, which APICallAsyncTask strips, so a null parentContext is sent as
        // parentContext= with no value.
        urlBuilder.append("interactions/addtowatched?")
                .append("item=").append(item)
                .append("&streamtype=").append(Streamtype.getSingular(streamtype))
                .append("&mediasession=").append(mediaSession)
                .append("&parentContext=").append(parentContext)
                .append("&parentItem=").append(parentItem)
                .append("&payContext=").append(payContext)
                .append("&isPreview=").append(isPreview ? 1 : 0)
                .append("&isMuted=").append(isMuted ? 1 : 0)
                .append("&isBumper=").append(isBumper ? 1 : 0)
                .append("&isLocalPlayback=").append(isLocalPlayback ? 1 : 0);

        functionURL = urlBuilder.toString();
        // operation feeds the request token hash. Because the URL contains addtowatched, a failure
        // that throws is stored in APIDatabase.
        operation = "addtowatched";
        responseClass = Empty.class;
        setVerb(HTTPVerb.POST);
    }
}
