package tv.calbeto.android.play.apiv3.transactions.impls;

import tv.calbeto.android.play.apiv3.transactions.AuthorizedAPICall;

public class Geocode extends AuthorizedAPICall {

    /**
     * No fields are declared here, so no generated query parameters are added.
     */
    public Geocode(boolean reset) {

        functionURL = "session/geocode";
        operation = "geocode";
    }
}
