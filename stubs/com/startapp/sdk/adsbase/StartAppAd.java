/* Stand-in for the StartApp SDK, an ad service that can't be reached here: only what the app calls. */
package com.startapp.sdk.adsbase;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class StartAppAd {
    /** Whether StartApp has an ad to serve; off until a test gives it one. */
    public static boolean adAvailable;
    /** The app id of each interstitial shown and native ad bound to a view, in order. */
    public static final List<String> shown = new ArrayList<>();
    public static boolean splashDisabled;
    public static boolean autoInterstitialDisabled;

    /** Shows an interstitial when there is one to serve. */
    public static void showAd(Context context) {
        if (adAvailable) {
            shown.add(StartAppSDK.appId);
        }
    }

    public static void disableSplash() {
        splashDisabled = true;
    }

    public static void disableAutoInterstitial() {
        autoInterstitialDisabled = true;
    }
}
