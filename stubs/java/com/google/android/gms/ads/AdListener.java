// Stand-in for the Google Mobile Ads AdListener (legacy API, play-services-ads 19): the library is not
// served, so the interstitial stand-in answers its requests through this listener.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
