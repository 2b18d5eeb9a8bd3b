package tv.calbeto.android.play.apiv3.transactions.impls;

import tv.calbeto.android.play.apiv3.transactions.AuthorizedAPICall;

public class Geocode extends AuthorizedAPICall {

    /**
     * Sent as the query parameter reset=1 when set, and left out otherwise.
     */
    private String reset;

    public Geocode(boolean reset) {
        if (reset) {
            this.reset = "1";
        }

        functionURL = "session/geocode";
        operation = "geocode";
    }
}
