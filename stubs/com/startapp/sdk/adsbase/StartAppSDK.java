/* Stand-in for the StartApp SDK, an ad service that can't be reached here: only what the app calls. */
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {
    public static String appId;
    public static SDKAdPreferences preferences;
    public static boolean returnAds;
    public static boolean testAds;

    public static void init(Context context, String appId, SDKAdPreferences preferences, boolean returnAds) {
        StartAppSDK.appId = appId;
        StartAppSDK.preferences = preferences;
        StartAppSDK.returnAds = returnAds;
    }

    public static void setTestAdsEnabled(boolean testAds) {
        StartAppSDK.testAds = testAds;
    }
}
