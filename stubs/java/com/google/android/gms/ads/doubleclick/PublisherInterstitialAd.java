// Stand-in for the Google Mobile Ads PublisherInterstitialAd (legacy DFP API): no ad network is
// reached. A request answers through the listener on the main thread: it fails with
// ERROR_CODE_INVALID_REQUEST when no ad unit id is set, else it loads; show() shows a plain
// placeholder dialog that a tap closes.
package com.google.android.gms.ads.doubleclick;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;

public final class PublisherInterstitialAd {

    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener adListener;
    private boolean loading;
    private boolean loaded;

    public PublisherInterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoading() {
        return loading;
    }

    public void loadAd(PublisherAdRequest request) {
        loading = true;
        loaded = false;
        handler.post(() -> {
            loading = false;
            loaded = adUnitId != null && !adUnitId.isEmpty();
            if (adListener == null)
                return;
            if (loaded)
                adListener.onAdLoaded();
            else
                adListener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
        });
    }

    public void show() {
        if (!loaded)
            return;
        loaded = false;
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView placeholder = new TextView(context);
        placeholder.setText("Anzeige");
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(Color.DKGRAY);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(placeholder);
        dialog.show();
    }
}
