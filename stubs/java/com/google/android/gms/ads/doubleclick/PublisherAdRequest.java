// Stand-in for the Google Mobile Ads PublisherAdRequest (legacy DFP API): the request the app builds for an
// interstitial; no ad network is reached, so its custom targeting goes nowhere.
package com.google.android.gms.ads.doubleclick;

public final class PublisherAdRequest {

    public static final class Builder {

        public Builder addCustomTargeting(String key, String value) {
            return this;
        }

        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
