/*
 * Builds a call that fetches a list of MediaResult of the given exit-play type for a stream type.
 */
package tv.calbeto.android.play.apiv3.transactions.impls;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import tv.calbeto.android.play.Streamtype;
import tv.calbeto.android.play.apiv3.responses.impls.MediaResult;
import tv.calbeto.android.play.enums.ExitPlayMediaType;

public class GetExitPlayMedia extends MediaAPICall {

    /**
     * These are the request defaults; item and includeUGC stay null unless the constructor sets
     * them.
     */
    private String start = "0";
    private String limit = "8";
    private String forceResults = "1";
    private String addConnectedMedia = "persons";
    private String additionalFields = "slug,orderhint";
    private String item;
    private String includeUGC;

    public GetExitPlayMedia(Streamtype forStreamtype, ExitPlayMediaType exitPlayMediaType, String mediaItem, boolean includeUgc) {
        functionURL = Streamtype.getPlural(forStreamtype.name()) + "/" + exitPlayMediaType.name();

        // The media item goes into the path for nextinseries, similarsfor and recommendationsfor,
        // into the item field for userrecommendations, and nowhere for any other type.
        switch (exitPlayMediaType) {
            case nextinseries:
            case similarsfor:
            case recommendationsfor:
                functionURL+= "/" + mediaItem;
            break;

            case userrecommendations:
                item = mediaItem;
            break;

            default:

            break;
        }

        operation = exitPlayMediaType.name();

        // The type token keeps MediaResult as the ArrayList element type, which a plain class
        // literal would lose to erasure.
        responseClass = new TypeToken<ArrayList<MediaResult>>() {}.getType();

        if (includeUgc) {
            includeUGC = "1";
        }
    }
}
