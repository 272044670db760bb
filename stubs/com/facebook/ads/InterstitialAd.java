/* Stand-in for the Audience Network SDK, an ad service that can't be reached here: only what the app calls. */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialLoadAdConfig config;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public InterstitialLoadAdConfig buildLoadAdConfig() {
        return new InterstitialLoadAdConfig();
    }

    /** Reports on the main thread: onAdLoaded with this ad, or onError. */
    public void loadAd(InterstitialLoadAdConfig config) {
        this.config = config;
        loadAd();
    }

    /** Loads again with the listener of the last config. */
    public void loadAd() {
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = AdSettings.adAvailable;
            if (loaded) {
                config.listener.onAdLoaded(this);
            } else {
                config.listener.onError(this, new AdError());
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Records the placement id only; unlike Audience Network, no onInterstitialDisplayed or
     * onInterstitialDismissed follows.
     */
    public void show() {
        loaded = false;
        AdSettings.shown.add(placementId);
    }

    /** Its own builder: withAdListener and build hand it back. */
    public static class InterstitialLoadAdConfig {
        InterstitialAdListener listener;

        public InterstitialLoadAdConfig withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return this;
        }
    }
}
