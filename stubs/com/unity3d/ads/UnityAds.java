/* Stand-in for the Unity Ads SDK, an ad service that can't be reached here: only what the app calls. */
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class UnityAds {
    /** Whether Unity has an ad ready; off until a test gives it one. */
    public static boolean adAvailable;
    /** The placement ids shown, in order. */
    public static final List<String> shown = new ArrayList<>();
    public static final List<IUnityAdsListener> listeners = new ArrayList<>();
    public static String gameId;
    public static boolean testMode;

    public static void initialize(Context context, String gameId, boolean testMode) {
        UnityAds.gameId = gameId;
        UnityAds.testMode = testMode;
    }

    public static boolean isReady(String placementId) {
        return adAvailable;
    }

    /**
     * No listener hears onUnityAdsStart or onUnityAdsFinish here, unlike Unity Ads.
     */
    public static void show(Activity activity, String placementId) {
        shown.add(placementId);
    }

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    /** No values: nothing here finishes an ad. */
    public enum FinishState {
    }

    /** No values: nothing here reports an error. */
    public enum UnityAdsError {
    }
}
