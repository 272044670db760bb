/* Stand-in for the Audience Network SDK, an ad service that can't be reached here: only what the app calls. */
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
