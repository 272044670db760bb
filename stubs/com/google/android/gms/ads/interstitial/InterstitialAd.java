/* Stand-in for the Google Mobile Ads SDK (AdMob), an ad service that can't be reached here: only what the app calls. */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
    private final String unitId;

    private InterstitialAd(String unitId) {
        this.unitId = unitId;
    }

    /** Reports on the main thread: onAdLoaded with the ad, or onAdFailedToLoad. */
    public static void load(Context context, String unitId, AdRequest request, InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (AdRequest.adAvailable) {
                callback.onAdLoaded(new InterstitialAd(unitId));
            } else {
                callback.onAdFailedToLoad(new LoadAdError());
            }
        });
    }

    /**
     * Records the unit id only; unlike AdMob, nothing is displayed.
     */
    public void show(Activity activity) {
        AdRequest.shown.add(unitId);
    }
}
