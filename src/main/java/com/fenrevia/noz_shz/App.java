package com.fenrevia.noz_shz;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenrevia.noz_shz.component.AppComponent;
import com.fenrevia.noz_shz.presentation.page.audioplayer.widget.AudioPlayerWidget;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics;

import common.SubscriptionBilling;
import de.noz.newsapp.R;

/**
 * The application: holds the one component object (reached as {@code instance.component},
 * {@code getComponent()}, {@code appComponent} and {@code appComponent.component}) and the app-local broadcasts.
 */
public class App extends Application
{
    public static App instance;
    public static AppComponent appComponent;

    public AppComponent component;
    public Context context;
    /** The subscription of the paywall, unpaid until the store reports it as owned. */
    public SubscriptionBilling subscriptionBilling;
    /** The main screen's audio player bar, once it is set up. */
    public AudioPlayerWidget audioPlayerWidget;

    @Override
    public void onCreate()
    {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        component = appComponent = new AppComponent(context);
        subscriptionBilling = new SubscriptionBilling(context, getString(R.string.paywall_subscription_id));
        // the stored tracking opt-in (OptOutFragment) holds from the start on
        boolean optIn = component.getSharedPreferencesModule().getBooleanSynchronously("tracking_opt_in_key");
        FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(optIn);
        GoogleAnalytics.getInstance(context).setAppOptOut(!optIn);
    }

    public AppComponent getComponent()
    {
        return component;
    }

    public AppComponent getAppComponent()
    {
        return appComponent;
    }

    public void registerLocalReceiver(BroadcastReceiver receiver, IntentFilter filter)
    {
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
    }

    public void unregisterLocalReceiver(BroadcastReceiver receiver)
    {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }
}
