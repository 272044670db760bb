/*
 * Checks which ad network Rating takes its native ad and its interstitial from, steered by
 * AdsUtils statics and by each ad class's static adAvailable flag and shown list. Each test sets
 * the flags, builds Rating through rating() or showInterstitial(), idles the main looper so posted
 * ad results arrive, then reads view visibility or the shown lists. All of this state is static
 * and shared between tests, so noAds resets it before each one. showInterstitial clears the lists
 * after Rating is built, so only the interstitial's own shows are counted.
 */
package com.brinotor.developer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appodeal.ads.Appodeal;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdRequest;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Id that AdMob shows while MODE_TES_IKLAN_FAN_ADMOB_STARTAPP_APPODEAL is true; with that flag
     * false the tests expect AdsUtils.ADMOB_INTER ("admob-inter") instead.
     */
    private static final String ADMOB_TEST_INTER = "ca-app-pub-3940256099942544/1033173712";
    /**
     * Keys are the name prefixes in the expected strings; every expectation holds at most one
     * entry, so the unspecified iteration order of Map.of does not change a result.
     */
    private static final Map<String, List<String>> SHOWN = Map.of("AdMob", AdRequest.shown, "FAN", AdSettings.shown,
            "Unity", UnityAds.shown, "Appodeal", Appodeal.shown, "AppLovin", MaxInterstitialAd.shown, "StartApp", StartAppAd.shown);

    @Before
    public void noAds() {
        // Every network starts with no ad, so a test makes a network succeed only by setting its
        // flag to true.
        AdRequest.adAvailable = AdSettings.adAvailable = UnityAds.adAvailable = Appodeal.adAvailable = false;
        MaxInterstitialAd.adAvailable = StartAppAd.adAvailable = false;
        // Clearing the lists keeps shows recorded by an earlier test out of this test's
        // assertions.
        SHOWN.values().forEach(List::clear);
        // Defaults: ads on, test flag on, no StartApp fallback, and no network for either ad kind.
        AdsUtils.MODE_NO_ADS = false;
        AdsUtils.MODE_TES_IKLAN_FAN_ADMOB_STARTAPP_APPODEAL = true;
        AdsUtils.enable_strap = false;
        AdsUtils.PENGATURAN_IKLAN_native = "NONE";
        AdsUtils.PENGATURAN_IKLAN_inter = "NONE";
        // Each id is distinct, so an assertion can tell which id a network was given, e.g. the FAN
        // title reads "Advertiser fan-native".
        AdsUtils.STARTAPPID = "startapp-id";
        AdsUtils.FAN_NATIVE = "fan-native";
        AdsUtils.FAN_INTER = "fan-inter";
        AdsUtils.APPODEAL_APP_ID = "appodeal-key";
        AdsUtils.APPLOVIN_INTERSTITIAL_ID = "applovin-inter";
        AdsUtils.UNITY_INTERSTITIAL = "unity-inter";
        AdsUtils.ADMOB_INTER = "admob-inter";
    }

    /** Builds Rating with the native network given and runs the ad loads that it started. */
    private static Rating rating(String nativeNetwork) {
        // Set before the activity is built, because the native load begins during setup.
        AdsUtils.PENGATURAN_IKLAN_native = nativeNetwork;
        Rating rating = Robolectric.buildActivity(Rating.class).setup().get();
        // Runs the callbacks posted to the main looper; without it the assertions could run before
        // the ad results reach Rating.
        shadowOf(Looper.getMainLooper()).idle();
        return rating;
    }

    private static void assertShown(Rating rating, int container, boolean shown) {
        // Hidden means GONE specifically; INVISIBLE would fail both cases.
        assertEquals(shown ? View.VISIBLE : View.GONE, rating.findViewById(container).getVisibility());
    }

    private static CharSequence text(Rating rating, int id) {
        return ((TextView) rating.findViewById(id)).getText();
    }

    @Test
    public void nativeAdComesFromTheConfiguredNetwork() {
        // Every network an expected native comes from has an ad, so each case below shows the
        // configured one.
        AdRequest.adAvailable = AdSettings.adAvailable = Appodeal.adAvailable = StartAppAd.adAvailable = true;
        Rating rating = rating("ADMOB");
        assertShown(rating, R.id.iklannative, true);
        // While the test flag is true the AdMob template carries this fixed unit id, not a value
        // from AdsUtils.
        assertEquals("AdMob ad ca-app-pub-3940256099942544/2247696110", text(rating, R.id.my_template));

        rating = rating("FAN");
        assertShown(rating, R.id.native_ad_container, true);
        assertEquals("Advertiser fan-native", text(rating, R.id.native_ad_title));
        assertEquals("Body of fan-native", text(rating, R.id.native_ad_body));
        ViewGroup adChoices = rating.findViewById(R.id.ad_choices_container);
        // Exactly one AdOptionsView must be added, so a second load into the same activity would
        // be caught.
        assertEquals(1, adChoices.getChildCount());
        assertTrue(adChoices.getChildAt(0) instanceof AdOptionsView);
        assertEquals(List.of("fan-native"), AdSettings.shown);

        rating = rating("APPODEAL");
        assertShown(rating, R.id.appodeal_container, true);
        assertEquals("Appodeal ad appodeal-key", text(rating, R.id.tv_title));
        assertEquals("Install", text(rating, R.id.b_cta));
        assertEquals(List.of("appodeal-key"), Appodeal.shown);

        AdsUtils.enable_strap = true;
        rating = rating("STARTAPP");
        assertShown(rating, R.id.startapp_container, true);
        assertEquals("StartApp ad startapp-id", text(rating, R.id.title));
        assertEquals("Install", text(rating, R.id.button));
        assertEquals(List.of("startapp-id"), StartAppAd.shown);
    }

    @Test
    public void failedNativeFallsBackToStartAppOnlyWithEnableStrap() {
        // Only StartApp has an ad here, so every configured native network fails.
        StartAppAd.adAvailable = true;
        Rating rating = rating("FAN");
        // With enable_strap false a failed FAN native leaves both containers GONE.
        assertShown(rating, R.id.native_ad_container, false);
        assertShown(rating, R.id.startapp_container, false);

        AdsUtils.enable_strap = true;
        // With enable_strap true each failed network hides its own container and StartApp fills
        // startapp_container instead.
        for (String network : List.of("ADMOB", "FAN", "APPODEAL")) {
            rating = rating(network);
            assertShown(rating, R.id.iklannative, false);
            assertShown(rating, R.id.startapp_container, true);
        }

        // MODE_NO_ADS hides the FAN native although FAN now has an ad, and hides StartApp even
        // when it is the configured network.
        AdsUtils.MODE_NO_ADS = true;
        AdSettings.adAvailable = true;
        rating = rating("FAN");
        assertShown(rating, R.id.native_ad_container, false);
        assertShown(rating, R.id.startapp_container, false);
        assertShown(rating("STARTAPP"), R.id.startapp_container, false);
    }

    /**
     * Sets the interstitial network, builds Rating as the program does, shows one interstitial and
     * returns what the networks recorded for it, each entry the network's name and the id shown.
     */
    private static List<String> showInterstitial(String network) {
        AdsUtils.PENGATURAN_IKLAN_inter = network;
        // "NONE" keeps native loads from adding entries to the shown lists.
        Rating rating = rating("NONE");
        SHOWN.values().forEach(List::clear);
        rating.show_hybrid_interstitial();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = new ArrayList<>();
        // Flattens the lists into "name id" strings, e.g. "Unity unity-inter".
        SHOWN.forEach((name, ids) -> ids.forEach(id -> shown.add(name + " " + id)));
        return shown;
    }

    @Test
    public void interstitialComesFromTheConfiguredNetwork() {
        // With all these networks available each setting shows from its own network; an unknown
        // name such as "OTHER" goes to AdMob.
        AdRequest.adAvailable = AdSettings.adAvailable = UnityAds.adAvailable = Appodeal.adAvailable = true;
        MaxInterstitialAd.adAvailable = true;
        assertEquals(List.of("AdMob " + ADMOB_TEST_INTER), showInterstitial("ADMOB"));
        assertEquals(List.of("AdMob " + ADMOB_TEST_INTER), showInterstitial("OTHER"));
        AdsUtils.MODE_TES_IKLAN_FAN_ADMOB_STARTAPP_APPODEAL = false;
        assertEquals(List.of("AdMob admob-inter"), showInterstitial("ADMOB"));
        assertEquals(List.of("AdMob admob-inter"), showInterstitial("OTHER"));
        assertEquals(List.of("FAN fan-inter"), showInterstitial("FAN"));
        assertEquals(List.of("Unity unity-inter"), showInterstitial("UNITY"));
        assertEquals(List.of("Appodeal appodeal-key"), showInterstitial("APPODEAL"));
        assertEquals(List.of("AppLovin applovin-inter"), showInterstitial("APPLOVIN"));
    }

    @Test
    public void failedInterstitialFallsBackToUnityThenStartAppWithEnableStrap() {
        // Only Unity has an ad, so each other network fails and Unity shows instead; the toast
        // names the failed network.
        UnityAds.adAvailable = true;
        for (String network : List.of("ADMOB", "FAN", "APPODEAL", "APPLOVIN", "OTHER")) {
            assertEquals(List.of("Unity unity-inter"), showInterstitial(network));
        }
        assertTrue(ShadowToast.showedToast("FAN failed - STARTAPP SHOW"));

        UnityAds.adAvailable = false;
        StartAppAd.adAvailable = true;
        // When Unity itself fails, nothing shows until enable_strap is true, and then StartApp
        // shows.
        assertEquals(List.of(), showInterstitial("UNITY"));
        AdsUtils.enable_strap = true;
        assertEquals(List.of("StartApp startapp-id"), showInterstitial("UNITY"));
        assertEquals(List.of("StartApp startapp-id"), showInterstitial("FAN"));
        assertTrue(ShadowToast.showedToast("UNITY failed - STARTAPP SHOW"));

        UnityAds.adAvailable = true;
        AdsUtils.MODE_TES_IKLAN_FAN_ADMOB_STARTAPP_APPODEAL = false;
        // With enable_strap still true and the test flag off, a failed AdMob goes to StartApp
        // although Unity has an ad.
        assertEquals(List.of("StartApp startapp-id"), showInterstitial("ADMOB"));

        // MODE_NO_ADS suppresses every interstitial, even for a network with an ad.
        AdsUtils.MODE_NO_ADS = true;
        AdRequest.adAvailable = true;
        assertEquals(List.of(), showInterstitial("ADMOB"));
        assertEquals(List.of(), showInterstitial("UNITY"));
    }

    @Test
    public void countedInterstitialShowsOnEveryInterCountthCall() {
        UnityAds.adAvailable = true;
        AdsUtils.PENGATURAN_IKLAN_inter = "UNITY";
        AdsUtils.INTER_COUNT = 3;
        Rating rating = rating("NONE");
        for (int call = 1; call <= 6; call++) {
            rating.show_hybrid_inters_with_count();
            shadowOf(Looper.getMainLooper()).idle();
            // Integer division gives 0, 0, 1, 1, 1, 2 for calls one to six: with INTER_COUNT 3
            // only the third and sixth calls show an ad.
            assertEquals(call / 3, UnityAds.shown.size());
        }
    }
}
