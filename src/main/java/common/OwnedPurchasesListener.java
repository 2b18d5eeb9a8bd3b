package common;

import logging.Logger;

/**
 * Hears when the owned purchases have been loaded or changed, and refreshes the subscription
 * state.
 */
public class OwnedPurchasesListener {
    private final SubscriptionBilling subscriptionBilling;

    public OwnedPurchasesListener(SubscriptionBilling subscriptionBilling) {
        this.subscriptionBilling = subscriptionBilling;
    }

    public void onPurchasesSuccess() {
        subscriptionBilling.refresh();
    }

    public void onPurchasesError() {
        Logger.log("owned purchases could not be loaded");
    }
}
