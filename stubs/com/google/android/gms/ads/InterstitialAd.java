// Stand-in for Google Mobile Ads: ad services are not rebuilt here. Like an SDK with no network,
// every load fails later on the main looper, nothing is loaded and nothing is ever shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    /**
     * The ID is dropped; the real loadAd throws IllegalStateException when no ad unit ID was set.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onAdFailedToLoad(2); // a network error
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
