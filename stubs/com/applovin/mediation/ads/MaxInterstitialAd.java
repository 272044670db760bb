/* Stand-in for the AppLovin MAX SDK, an ad service that can't be reached here: only what the app calls. */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

import java.util.ArrayList;
import java.util.List;

public class MaxInterstitialAd {
    /** Whether AppLovin has an ad to serve; off until a test gives it one. */
    public static boolean adAvailable;
    /** The ad unit ids shown, in order. */
    public static final List<String> shown = new ArrayList<>();
    /** The error code that a failed load reports: no ad to serve. */
    public static final int NO_FILL = 204;
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /** Reports on the main thread: onAdLoaded, or onAdLoadFailed. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adAvailable) {
                listener.onAdLoaded(new MaxAd() { });
            } else {
                listener.onAdLoadFailed(adUnitId, NO_FILL);
            }
        });
    }

    /**
     * Records the ad unit id only; unlike AppLovin, no onAdDisplayed or onAdHidden callback
     * follows.
     */
    public void showAd() {
        shown.add(adUnitId);
    }
}
