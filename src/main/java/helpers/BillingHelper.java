/*
 * Keeps the app in step with the store's billing service for subscriptions. connect must run
 * first: once the service is set up, it queries the owned subscriptions into a map keyed by SKU.
 * isSubscribed then answers from that map. startPurchaseFlow opens the store dialog, and the
 * store's answer arrives in onPurchasesUpdated, which adds completed purchases through keep and
 * tells the update listener. Listener callbacks and the billing flow are posted to the main
 * thread.
 */
package helpers;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import common.OwnedPurchasesListener;

/**
 * Connects to the store's billing service, keeps the owned subscriptions and starts the purchase
 * flow. Owned purchases come only from the store, so without a store nothing is owned.
 */
public class BillingHelper implements PurchasesUpdatedListener {
    /**
     * Serves both as the log tag and as the name of the private preferences file that
     * savePurchasePayload writes to.
     */
    private static final String TAG = "iabv3";

    public BillingClient billingClient;
    private final Context context;
    private final OwnedPurchasesListener updateListener;
    /**
     * A purchase that covers several SKUs is stored once under each of them, so isSubscribed finds
     * it by any of its SKUs.
     */
    private final Map<String, Purchase> ownedPurchases = new HashMap<>();
    /**
     * Billing callbacks can arrive off the main thread, so listener calls and the billing flow are
     * posted here.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The update listener hears of every change of the owned purchases. */
    public BillingHelper(Context context, OwnedPurchasesListener updateListener) {
        this.context = context;
        this.updateListener = updateListener;
        // The billing library's builder requires pending purchases to be enabled; keep still
        // ignores them until their state is PURCHASED.
        billingClient = BillingClient.newBuilder(context).enablePendingPurchases().setListener(this).build();
    }

    public boolean isInitialized() {
        return billingClient != null;
    }

    public boolean isConnected() {
        // isReady is false until setup has finished and again after the service disconnects.
        return isInitialized() && billingClient.isReady();
    }

    /** Connects to the billing service; once connected, loads the owned purchases. */
    public void connect() {
        // The connection is asynchronous, so queries made before onBillingSetupFinished reports OK
        // cannot succeed.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    loadOwnedPurchases(updateListener);
                } else {
                    // A failed setup is only logged, with no retry, and the listener is never
                    // called, so nothing counts as owned.
                    Log.w(TAG, "billing setup failed: " + result.getDebugMessage());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Nothing reconnects here; isConnected turns false until connect is called again.
                Log.w(TAG, "billing service disconnected");
            }
        });
    }

    /** Queries the owned subscriptions and answers the listener on the main thread. */
    public void loadOwnedPurchases(OwnedPurchasesListener listener) {
        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, (result, purchases) -> {
            boolean ok = result.getResponseCode() == BillingClient.BillingResponseCode.OK;
            if (ok) {
                // The map is cleared only on OK, so a failed query keeps the old entries. If a and
                // b were owned and the query returns only a, the map ends up holding only a.
                ownedPurchases.clear();
                for (Purchase purchase : purchases) {
                    keep(purchase);
                }
            }
            mainHandler.post(() -> {
                if (ok) {
                    listener.onPurchasesSuccess();
                } else {
                    listener.onPurchasesError();
                }
            });
        });
    }

    public boolean isSubscribed(String subscriptionId) {
        return ownedPurchases.containsKey(subscriptionId);
    }

    public void reportBillingError(int code, Throwable error) {
        Log.e(TAG, "billing error " + code, error);
    }

    public void savePurchasePayload(String payload) {
        context.getSharedPreferences(TAG, Context.MODE_PRIVATE).edit().putString("purchase_payload", payload).apply();
    }

    /** Opens the store's purchase dialog for the SKU; the store's answer comes to onPurchasesUpdated. */
    public void startPurchaseFlow(Activity activity, SkuDetails skuDetails) {
        BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
        mainHandler.post(() -> billingClient.launchBillingFlow(activity, params));
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        int code = result.getResponseCode();
        // An OK result can still carry a null list, and that case falls through to the error
        // branch.
        if (code == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                keep(purchase);
            }
            // This branch only adds entries; an expired subscription leaves the map only when
            // loadOwnedPurchases runs again.
            updateListener.onPurchasesSuccess();
        } else if (code == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // The store reports the item as owned although the map lacks it, so the whole list is
            // reloaded from the store.
            loadOwnedPurchases(updateListener);
        } else {
            // Every other code, user cancellation included, is only logged here, with no
            // throwable.
            reportBillingError(code, null);
        }
    }

    /** Keeps a completed purchase under its SKUs and acknowledges it once. */
    private void keep(Purchase purchase) {
        // A pending purchase is skipped, so isSubscribed stays false until a later update or query
        // shows it as PURCHASED.
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }
        for (String sku : purchase.getSkus()) {
            ownedPurchases.put(sku, purchase);
        }
        // Play refunds purchases that are not acknowledged within three days. A failed
        // acknowledgement is only logged and is tried again the next time keep sees the purchase.
        if (!purchase.isAcknowledged()) {
            billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                    ackResult -> Log.d(TAG, "acknowledged: " + ackResult.getResponseCode()));
        }
    }
}
