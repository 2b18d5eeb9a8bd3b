package com.fenrevia.noz_shz.presentation.page.resortpager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import viewmodel.RessortViewModel;

/**
 * Receives "extern_paywall_request" (a page asks for the paywall) and passes it on as the ressort
 * view model's "pcsExternPaywallRequestAction", on which the main screen opens the paywall.
 */
public class AmpRequestReceiver extends BroadcastReceiver
{
    private final RessortViewModel ressortViewModel;

    public AmpRequestReceiver(RessortViewModel ressortViewModel)
    {
        this.ressortViewModel = ressortViewModel;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        ressortViewModel.propertyChangeSupport.firePropertyChange("pcsExternPaywallRequestAction", null, intent);
    }
}
