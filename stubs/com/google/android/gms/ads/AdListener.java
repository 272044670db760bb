/* Stand-in for the Google Mobile Ads SDK (AdMob), an ad service that can't be reached here: only what the app calls. */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
