/*
 * Picks an interstitial network from AdsUtils.PENGATURAN_IKLAN_inter, loads and shows one ad from
 * it, and falls back to other networks when that network has none. request_hybrid_Interstitial
 * preloads a FAN ad into a static field, and the FAN branch of show_hybrid_interstitial later
 * shows it, so for FAN the request must run first. When the chosen network has no ad, control
 * passes to Unity_Backup_Startapp or straight to STARTAPP_SHOW_WITH_BOOL. Unity is shown if its
 * placement is ready; otherwise StartApp is shown if enable_strap is set.
 * show_hybrid_inters_with_count throttles showing through a static counter.
 */
package com.brinotor.developer;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.mopub.mobileads.MoPubInterstitial;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class NewActivity extends AppCompatActivity {

    /**
     * Static, so a FAN ad loaded by one instance of this activity stays visible to
     * show_hybrid_interstitial in another; it is null until request_hybrid_Interstitial runs with
     * FAN selected.
     */
    private static InterstitialAd interstitialAdfb;
    /**
     * Counts calls to show_hybrid_inters_with_count since the last show; static, so the count
     * carries across activity instances, starting at 1 and reset to 1 after each show.
     */
    private static int loadCount = 1;
    private MoPubInterstitial moPubInterstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    /**
     * Creates a FAN interstitial for AdsUtils.FAN_INTER and starts loading it, only when FAN is
     * the selected network; any other setting leaves interstitialAdfb as it was. Each call
     * replaces the previous object in the static field.
     */
    public void request_hybrid_Interstitial() {

        if ("FAN".equals(AdsUtils.PENGATURAN_IKLAN_inter)) {

            interstitialAdfb = new InterstitialAd(this, AdsUtils.FAN_INTER);
            // The listener only shows toasts; each callback re-reads the setting, so if
            // PENGATURAN_IKLAN_inter is changed away from FAN before a callback fires, that
            // callback shows nothing.
            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {

                @Override
                public void onInterstitialDisplayed(Ad ad) {

                    if ("FAN".equals(AdsUtils.PENGATURAN_IKLAN_inter)) {

                        Toast.makeText(getApplicationContext(), "FAN Display",
                                Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                    if ("FAN".equals(AdsUtils.PENGATURAN_IKLAN_inter)) {

                        Toast.makeText(getApplicationContext(), "FAN Dismiss",
                                Toast.LENGTH_SHORT).show();


                    }

                }

                @Override
                public void onError(Ad ad, com.facebook.ads.AdError adError) {

                    if ("FAN".equals(AdsUtils.PENGATURAN_IKLAN_inter)) {

                        Toast.makeText(getApplicationContext(), "FAN Error",
                                Toast.LENGTH_SHORT).show();

                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {

                    if ("FAN".equals(AdsUtils.PENGATURAN_IKLAN_inter)) {

                        Toast.makeText(getApplicationContext(), "FAN Ad Loaded",
                                Toast.LENGTH_SHORT).show();

                    }
                }

                @Override
                public void onAdClicked(Ad ad) {

                    if ("FAN".equals(AdsUtils.PENGATURAN_IKLAN_inter)) {

                        Toast.makeText(getApplicationContext(), "FAN Clicked",
                                Toast.LENGTH_SHORT).show();

                    }

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                    if ("FAN".equals(AdsUtils.PENGATURAN_IKLAN_inter)) {

                        Toast.makeText(getApplicationContext(), "FAN logging imprssion",
                                Toast.LENGTH_SHORT).show();

                    }

                }
            };


        // The listener is attached through the load config; loading is asynchronous, so a show
        // call made soon after may find the ad not yet loaded and take its fallback.
        InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialAdfb.buildLoadAdConfig()
                .withAdListener(interstitialAdListener)
                .build();

        interstitialAdfb.loadAd(loadAdConfig);
        }
    }

    /**
     * Dispatches on PENGATURAN_IKLAN_inter; the ADMOB, APPODEAL, APPLOVIN and default branches
     * load now and show from their load callbacks, so the ad appears after the load completes
     * rather than when this returns. A null setting throws NullPointerException at the String
     * switch.
     */
    public void show_hybrid_interstitial() {

        if (!AdsUtils.MODE_NO_ADS) {

            switch (AdsUtils.PENGATURAN_IKLAN_inter) {

                case "ADMOB":

                    // With the test flag set, a fixed literal ad unit ID is loaded instead of
                    // AdsUtils.ADMOB_INTER, and a failed load goes to the Unity fallback.
                    if (AdsUtils.MODE_TES_IKLAN_FAN_ADMOB_STARTAPP_APPODEAL) {

                        // TES
                        AdRequest interadRequest = new AdRequest.Builder().build();
                        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, "ca-app-pub-3940256099942544/1033173712", interadRequest,
                                new InterstitialAdLoadCallback() {
                                    @Override
                                    public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                                        interstitialAd.show(NewActivity.this);
                                    }

                                    @Override
                                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                        Toast.makeText(getApplicationContext(), "ADMOB failed - STARTAPP SHOW", Toast.LENGTH_SHORT).show();
                                        Unity_Backup_Startapp();

                                    }
                                });


// NO TES
                    } else {

                        AdRequest interadRequest = new AdRequest.Builder().build();
                        // With the test flag off, the configured ADMOB_INTER unit is loaded; a
                        // failed load here skips Unity and goes straight to
                        // STARTAPP_SHOW_WITH_BOOL, unlike the default branch below.
                        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, AdsUtils.ADMOB_INTER, interadRequest,
                                new InterstitialAdLoadCallback() {
                                    @Override
                                    public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                                        interstitialAd.show(NewActivity.this);
                                    }

                                    @Override
                                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                        Toast.makeText(getApplicationContext(), "ADMOB failed - STARTAPP SHOW", Toast.LENGTH_SHORT).show();
                                        STARTAPP_SHOW_WITH_BOOL();
                                    }
                                });
                    }
                    break;

                case "FAN":

                    // Shows only an ad already preloaded by request_hybrid_Interstitial; loadAd is
                    // called right after showing so another ad is being fetched for the next call.
                    if (interstitialAdfb != null && interstitialAdfb.isAdLoaded()) {

                        interstitialAdfb.show();
                        interstitialAdfb.loadAd();


                    } else {

                        // If request_hybrid_Interstitial never ran under FAN, the object is null
                        // and no reload is attempted; otherwise the load is retried for a later
                        // call while the Unity fallback runs now.
                        if (interstitialAdfb != null) {
                            interstitialAdfb.loadAd();
                        }
                        Toast.makeText(getApplicationContext(), "FAN failed - STARTAPP SHOW", Toast.LENGTH_SHORT).show();
                        Unity_Backup_Startapp();

                    }

                    break;

                case "UNITY":

                    // No load step here: the ad is shown only if the placement is already ready,
                    // else StartApp is tried directly, since Unity_Backup_Startapp would only
                    // repeat this readiness check.
                    if (UnityAds.isReady(AdsUtils.UNITY_INTERSTITIAL)) {
                        UnityAds.show(NewActivity.this, AdsUtils.UNITY_INTERSTITIAL);
                    } else {

                        Toast.makeText(getApplicationContext(), "UNITY failed - STARTAPP SHOW", Toast.LENGTH_SHORT).show();
                        STARTAPP_SHOW_WITH_BOOL();
                    }

                    // Added after the show attempt on every pass through this branch; all its
                    // callbacks are empty.
                    UnityAds.addListener(new IUnityAdsListener() {
                        @Override
                        public void onUnityAdsReady(String placementId) {

                        }

                        @Override
                        public void onUnityAdsStart(String placementId) {

                        }

                        @Override
                        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {

                        }

                        @Override
                        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

                        }
                    });
                    break;

                case "APPODEAL":

                    // Appodeal is initialized on every call for the interstitial type only; the
                    // callbacks set next show the ad as soon as it reports loaded, and a failed
                    // load falls back to Unity and then StartApp.
                    Appodeal.initialize(this, AdsUtils.APPODEAL_APP_ID, Appodeal.INTERSTITIAL);
                    Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
                        @Override
                        public void onInterstitialLoaded(boolean isPrecache) {
                            Appodeal.show(NewActivity.this, Appodeal.INTERSTITIAL);
                        }

                        @Override
                        public void onInterstitialFailedToLoad() {

                            Toast.makeText(getApplicationContext(), "APPODEAL failed - STARTAPP SHOW", Toast.LENGTH_SHORT).show();
                            Unity_Backup_Startapp();
                        }

                        @Override
                        public void onInterstitialShown() {

                        }

                        // Show failures, clicks, closes and expiry do nothing, so no fallback runs
                        // once the ad has loaded.
                        @Override
                        public void onInterstitialShowFailed() {

                        }

                        @Override
                        public void onInterstitialClicked() {

                        }

                        @Override
                        public void onInterstitialClosed() {

                        }

                        @Override
                        public void onInterstitialExpired() {

                        }
                    });

                    break;

                case "APPLOVIN":

                    // A new MaxInterstitialAd is built on each call; the listener is set before
                    // loadAd so onAdLoaded can show it, and the anonymous listener can capture
                    // this local because it is effectively final.
                    MaxInterstitialAd interstitialAd = new MaxInterstitialAd( AdsUtils.APPLOVIN_INTERSTITIAL_ID, this);
                    interstitialAd.setListener(new MaxAdListener() {
                        @Override
                        public void onAdLoaded(MaxAd ad) {
                            interstitialAd.showAd();
                        }

                        @Override
                        public void onAdDisplayed(MaxAd ad) {

                        }

                        @Override
                        public void onAdHidden(MaxAd ad) {

                        }

                        @Override
                        public void onAdClicked(MaxAd ad) {

                        }

                        // Only a failed load reaches the fallback; a display failure after a
                        // successful load does nothing.
                        @Override
                        public void onAdLoadFailed(String adUnitId, int errorCode) {

                            Unity_Backup_Startapp();

                        }

                        @Override
                        public void onAdDisplayFailed(MaxAd ad, int errorCode) {

                        }
                    });
                    interstitialAd.loadAd();

                    break;

                // Any value other than the five named networks lands here, for example "admob" in
                // lower case, since the match is case-sensitive. It behaves like ADMOB, except
                // that a failed load with the test flag off also goes through
                // Unity_Backup_Startapp.
                default:
                    if (AdsUtils.MODE_TES_IKLAN_FAN_ADMOB_STARTAPP_APPODEAL) {

                        // TES
                        AdRequest interadRequest = new AdRequest.Builder().build();
                        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, "ca-app-pub-3940256099942544/1033173712", interadRequest,
                                new InterstitialAdLoadCallback() {
                                    @Override
                                    public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                                        interstitialAd.show(NewActivity.this);
                                    }

                                    @Override
                                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                        Toast.makeText(getApplicationContext(), "ADMOB failed - STARTAPP SHOW", Toast.LENGTH_SHORT).show();
                                        Unity_Backup_Startapp();


                                    }
                                });


// NO TES
                    } else {

                        AdRequest interadRequest = new AdRequest.Builder().build();
                        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, AdsUtils.ADMOB_INTER, interadRequest,
                                new InterstitialAdLoadCallback() {
                                    @Override
                                    public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                                        interstitialAd.show(NewActivity.this);
                                    }

                                    @Override
                                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                        Toast.makeText(getApplicationContext(), "ADMOB failed - STARTAPP SHOW", Toast.LENGTH_SHORT).show();
                                        Unity_Backup_Startapp();
                                    }
                                });
                    }
            }
        }
    }

    /**
     * Shows an interstitial only on every INTER_COUNT-th call. With INTER_COUNT 4 and loadCount at
     * 1, the first three calls raise the count to 2, 3 and 4. The fourth call finds 4 % 4 == 0,
     * resets the count to 1 and shows, and the cycle repeats.
     */
    public void show_hybrid_inters_with_count() {

        if (loadCount % AdsUtils.INTER_COUNT == 0) {

            loadCount = 1;
            // The counting runs on the caller's thread, but the show is posted to the UI thread,
            // where the ad calls and toasts in show_hybrid_interstitial then run.
            runOnUiThread(this::show_hybrid_interstitial);

        } else {
            loadCount++;
        }
    }

    /**
     * Final step of the fallback chains: StartApp shows only when ads are on and enable_strap is
     * set; otherwise the request ends with no ad shown.
     */
    public void STARTAPP_SHOW_WITH_BOOL() {

        if (!AdsUtils.MODE_NO_ADS) {

            if (AdsUtils.enable_strap) {

                StartAppAd.showAd(this);
            }
        }
    }

    /**
     * Only shows a toast while AdsUtils.Mode_offline_mp3 is true; no state is changed.
     */
    public void Mode_Offline_mp3() {

        if (AdsUtils.Mode_offline_mp3) {

            Toast.makeText(getApplicationContext(), "Mode Offline Mp3",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shared fallback for failed loads: shows the Unity placement if it is ready, else hands off
     * to STARTAPP_SHOW_WITH_BOOL. It has no MODE_NO_ADS check of its own; in this class it is
     * reached only from within show_hybrid_interstitial's guarded block, and the StartApp step
     * checks the flag again.
     */
    public void Unity_Backup_Startapp() {

            if (UnityAds.isReady(AdsUtils.UNITY_INTERSTITIAL)) {
                UnityAds.show(NewActivity.this, AdsUtils.UNITY_INTERSTITIAL);

            } else {

                Toast.makeText(getApplicationContext(), "UNITY failed - STARTAPP SHOW", Toast.LENGTH_SHORT).show();
                STARTAPP_SHOW_WITH_BOOL();
            }

            // As in the UNITY branch, another listener with empty callbacks is added on each call.
            UnityAds.addListener(new IUnityAdsListener() {
                @Override
                public void onUnityAdsReady(String placementId) {

                }

                @Override
                public void onUnityAdsStart(String placementId) {

                }

                @Override
                public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {

                }

                @Override
                public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

                }
            });

    }
}
