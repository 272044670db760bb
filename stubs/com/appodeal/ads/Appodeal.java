/* Stand-in for the Appodeal SDK, an ad service that can't be reached here: only what the app calls. */
package com.appodeal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Appodeal {
    public static final int INTERSTITIAL = 1;
    public static final int NATIVE = 2;
    /** Whether Appodeal has an ad to serve; off until a test gives it one. */
    public static boolean adAvailable;
    /** The app key of each interstitial shown and native ad bound to a view, in order. */
    public static final List<String> shown = new ArrayList<>();
    public static String appKey;
    public static boolean testing;
    private static final Set<Integer> noAutoCache = new HashSet<>();
    private static final List<NativeAd> nativeAds = new ArrayList<>();
    private static NativeCallbacks nativeCallbacks;
    private static InterstitialCallbacks interstitialCallbacks;

    /** Loads an ad of the type soon after, unless auto-cache is off for it by then. */
    public static void initialize(Activity activity, String appKey, int adTypes) {
        Appodeal.appKey = appKey;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!noAutoCache.contains(adTypes)) {
                load(adTypes);
            }
        });
    }

    public static void setAutoCache(int adTypes, boolean autoCache) {
        if (autoCache) {
            noAutoCache.remove(adTypes);
        } else {
            noAutoCache.add(adTypes);
        }
    }

    public static void cache(Activity activity, int adTypes, int count) {
        new Handler(Looper.getMainLooper()).post(() -> load(adTypes));
    }

    /** Reports to the callbacks of the type: loaded, with a native ad cached, or failed. */
    private static void load(int adTypes) {
        if (adTypes == NATIVE) {
            if (adAvailable) {
                nativeAds.add(new NativeAd(appKey));
                nativeCallbacks.onNativeLoaded();
            } else {
                nativeCallbacks.onNativeFailedToLoad();
            }
        } else if (adAvailable) {
            interstitialCallbacks.onInterstitialLoaded(false);
        } else {
            interstitialCallbacks.onInterstitialFailedToLoad();
        }
    }

    /** Takes up to count cached native ads out of the cache. */
    public static List<NativeAd> getNativeAds(int count) {
        List<NativeAd> taken = new ArrayList<>(nativeAds.subList(0, Math.min(count, nativeAds.size())));
        nativeAds.removeAll(taken);
        return taken;
    }

    public static void setNativeCallbacks(NativeCallbacks callbacks) {
        nativeCallbacks = callbacks;
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }

    public static void setTesting(boolean testing) {
        Appodeal.testing = testing;
    }

    /**
     * Records the app key even with nothing loaded; unlike Appodeal, no interstitial callback
     * follows.
     */
    public static void show(Activity activity, int adTypes) {
        shown.add(appKey);
    }
}
