/*
 * Shows the monthly-pass paywall and starts a Play Billing subscription purchase when the buy
 * button is tapped. onCreateView builds a PurchasePresenter from the config use case, the
 * activity's MenuViewModel and the app's SubscriptionBilling. It also logs the page view and a
 * "paywall_shown" analytics event, hooks the presenter into the menu view model, refreshes owned
 * purchases and subscribes to the config. onDestroyView undoes the listener and the subscription.
 * Clicks either close the page, start the purchase, or open the privacy link by firing
 * "pcsOpenUrlFragmentAction" on the menu view model.
 */
package com.fenrevia.noz_shz.presentation.page.paywall.purchase;

import helpers.BillingHelper;
import helpers.PurchaseListener;
import viewmodel.ViewModelLocator;

import common.ConfigHelper;
import common.OwnedPurchasesListener;
import common.SubscriptionBilling;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.SkuDetailsParams;
import com.fenrevia.noz_shz.App;
import com.fenrevia.noz_shz.data.app.model.config.ConfigMenuMetaLink;
import com.fenrevia.noz_shz.data.app.repository.DataSourceStrategy;
import com.fenrevia.noz_shz.data.app.repository.SubscribeComponent;
import com.fenrevia.noz_shz.data.app.repository.config_ressort.ConfigResortUseCase;

import de.noz.newsapp.R;

import base.BaseFragment;

import event.ViewClickEvent;

import java.util.ArrayList;

import logging.Logger;

import purchasing.PurchasePresenter;
import purchasing.PurchaseView;

import viewmodel.MenuViewModel;

public class PurchaseFragment extends BaseFragment implements PurchaseView, View.OnClickListener {

    /**
     * Created anew in every onCreateView; its view field points back to this fragment, and onClick
     * reaches the fragment only through that field.
     */
    public PurchasePresenter presenter;

    public View closeButton;
    public TextView titleView;
    public TextView bodyText;
    public TextView purchaseButton;
    public TextView privacyButton;

    public PurchaseFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_paywall_monthpass, container, false);

        closeButton = view.findViewById(R.id.button_close);
        titleView = view.findViewById(R.id.title);
        purchaseButton = view.findViewById(R.id.button_purchase);
        bodyText = view.findViewById(R.id.text);
        privacyButton = view.findViewById(R.id.button_privacy);

        ConfigResortUseCase configResortUseCase = App.instance.appComponent.getDataModule().getConfigResortUseCase();
        MenuViewModel menuViewModel = new ViewModelProvider(getActivity()).get(MenuViewModel.class);
        SubscriptionBilling subscriptionBilling = App.instance.subscriptionBilling;
        presenter = new PurchasePresenter(configResortUseCase, menuViewModel, getViewLifecycleOwner(), subscriptionBilling);
        // The view and subscribeComponent are filled in after construction; onDestroyView disposes
        // this subscribeComponent, so it must be set before the config subscription below.
        presenter.view = this;
        presenter.subscribeComponent = new SubscribeComponent();

        trackPageView(null, "newsapp/paywall/abonnement", "paywall_abo");

        Bundle shownBundle = ConfigHelper.bundleOf("event_category", "paywall", "event_action", "shown", "event_label", null);
        firebaseAnalytics.logEvent("paywall_shown", shownBundle);

        // The method reference is stored in presenter.propertyChangeListener because each
        // evaluation of presenter::onPropertyChange creates a new object, and onDestroyView can
        // only remove the exact instance that was added.
        presenter.menuViewModel.propertyChangeSupport
                .addPropertyChangeListener(presenter.propertyChangeListener = presenter::onPropertyChange);

        // If the app has no SubscriptionBilling, the owned-purchase refresh is skipped silently;
        // if its processor is not initialized, only a log entry is written.
        SubscriptionBilling billing = App.instance.subscriptionBilling;
        if (billing != null) {
            if (billing.billingProcessor.isInitialized()) {
                billing.billingProcessor.loadOwnedPurchases(new OwnedPurchasesListener(billing));
            } else {
                Logger.log("billingProcessor is not initialized");
            }
        }

        // The config is requested with DataSourceStrategy.ANY and delivered to
        // presenter.onConfigLoaded; the subscription lives in subscribeComponent until
        // onDestroyView disposes it.
        presenter.subscribeComponent.subscribeT(presenter.configResortUseCase.getConfig(DataSourceStrategy.ANY),
                presenter::onConfigLoaded);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Cleanup runs before super so the presenter stops receiving menu events and config
        // results before the view is torn down.
        presenter.menuViewModel.propertyChangeSupport.removePropertyChangeListener(presenter.propertyChangeListener);
        presenter.subscribeComponent.dispose();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // Listeners are cleared here and set again in onResume, so taps are handled only while the
        // fragment is resumed.
        closeButton.setOnClickListener(null);
        purchaseButton.setOnClickListener(null);
        privacyButton.setOnClickListener(null);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        closeButton.setOnClickListener(this);
        purchaseButton.setOnClickListener(this);
        privacyButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        PurchasePresenter presenter = this.presenter;
        ViewClickEvent event = new ViewClickEvent(v.getId(), v.getTag());
        int id = event.id;
        if (id == R.id.button_close) {
            ((BaseFragment) presenter.view).close();
        } else if (id == R.id.button_purchase) {
            ((BaseFragment) presenter.view).trackEvent("paywall_abo_kaufen", "paywall_abo", "kaufen", "klick", "paywall");
            Bundle bundle = ConfigHelper.bundleOf("event_category", "paywall", "event_action", "Kauf", "event_label", null);
            ((BaseFragment) presenter.view).firebaseAnalytics.logEvent("paywall_click", bundle);
            // An existing subscription ends the tap with a message; no billing query is made.
            if (presenter.subscriptionBilling.isSubscribed()) {
                ((BaseFragment) presenter.view).showMessage("Abonnement ist bereits aktiv.");
            } else {
                PurchaseFragment fragment = (PurchaseFragment) presenter.view;
                SubscriptionBilling subscriptionBilling = App.instance.subscriptionBilling;
                FragmentActivity activity = fragment.getActivity();
                // Without billing or an attached activity the tap does nothing further.
                if (subscriptionBilling != null && activity != null) {
                    BillingHelper billingProcessor = subscriptionBilling.billingProcessor;
                    String subscriptionId = subscriptionBilling.subscriptionId;
                    // Query the subscription's SKU details, the purchase flow continues in the listener
                    if (billingProcessor.isConnected() && !TextUtils.isEmpty(subscriptionId) && !TextUtils.isEmpty("subs")) {
                        if (TextUtils.isEmpty(subscriptionId)) {
                            billingProcessor.reportBillingError(106, null);
                        } else {
                            try {
                                // The payload is stored before the query. For a subscription id
                                // "abc" it becomes "subs:abc". PurchaseListener then receives the
                                // SKU details together with the activity.
                                billingProcessor.savePurchasePayload("subs:" + subscriptionId);
                                ArrayList<String> skus = new ArrayList<>();
                                skus.add(subscriptionId);
                                SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
                                builder.setSkusList(skus);
                                builder.setType("subs");
                                SkuDetailsParams params = builder.build();
                                billingProcessor.billingClient.querySkuDetailsAsync(params,
                                        new PurchaseListener(billingProcessor, activity, null));
                            } catch (Exception e) {
                                // Any exception while building or sending the query is logged
                                // under "iabv3" and passed to the billing processor with code 110
                                // instead of propagating out of the click.
                                Log.e("iabv3", "Error in purchase", e);
                                billingProcessor.reportBillingError(110, e);
                            }
                        }
                    } else if (!billingProcessor.isConnected()) {
                        // When the client is not connected, this tap only calls connect; no
                        // purchase query is sent on this tap.
                        billingProcessor.connect();
                    }
                }
            }
        } else if (id == R.id.button_privacy) {
            // The privacy entry is looked up by the key "privacy" in presenter.config; when none
            // is found the tap has no effect.
            ConfigMenuMetaLink link = ConfigHelper.findMetaLink("privacy", presenter.config);
            if (link != null) {
                ((BaseFragment) presenter.view).trackPageView(null, link.trackingName, null);
                PurchaseFragment fragment = (PurchaseFragment) presenter.view;
                Bundle bundle = new Bundle();
                bundle.putString("arg_url", link.url);
                bundle.putString("arg_title", link.title);
                // The old value is null, so PropertyChangeSupport always fires this event;
                // listeners on the activity's MenuViewModel receive the URL and title bundle and
                // open the page.
                ViewModelLocator.get(fragment.getActivity(), MenuViewModel.class).propertyChangeSupport
                        .firePropertyChange("pcsOpenUrlFragmentAction", null, bundle);
            }
        }
    }
}
