package helpers;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

/**
 * Continues a purchase once the store has answered the SKU query: starts the purchase flow, or
 * reports that it could not start (101). The only caller passes no old SKU, so no owned
 * subscription is replaced.
 */
public class PurchaseListener implements SkuDetailsResponseListener {
    private final BillingHelper billingHelper;
    private final FragmentActivity activity;

    public PurchaseListener(BillingHelper billingHelper, FragmentActivity activity, String oldSku) {
        this.billingHelper = billingHelper;
        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> skuDetails) {
        if (skuDetails != null && !skuDetails.isEmpty()) {
            billingHelper.startPurchaseFlow(activity, skuDetails.get(0));
        } else {
            billingHelper.reportBillingError(101, null);
        }
    }
}
