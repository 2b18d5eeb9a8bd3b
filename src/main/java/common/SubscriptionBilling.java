package common;

import android.content.Context;

import helpers.BillingHelper;

/**
 * The app's subscription: its SKU, the billing processor and whether the store reports it as
 * owned. It starts unsubscribed.
 */
public class SubscriptionBilling {
    public BillingHelper billingProcessor;
    public String subscriptionId;
    private boolean subscribed;

    public SubscriptionBilling(Context context, String subscriptionId) {
        this.subscriptionId = subscriptionId;
        billingProcessor = new BillingHelper(context, new OwnedPurchasesListener(this));
        billingProcessor.connect();
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    void refresh() {
        subscribed = billingProcessor.isSubscribed(subscriptionId);
    }
}
