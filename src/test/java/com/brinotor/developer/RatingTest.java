/*
 * Exercises Rating's creation and its three buttons, reading results from Robolectric shadows: the
 * latest AlertDialog and toast, and the services and activities recorded as started or stopped on
 * the application. config resets the AdsUtils statics before each test and gives Unity, the
 * interstitial network, an ad, so one start click shows exactly one Unity interstitial. The start
 * test then builds ForegroundService and MainActivity from the intents Rating sent, to check the
 * notification and the page loaded.
 */
package com.brinotor.developer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RatingTest {
    /**
     * Store path without its scheme; sharing expects "https" before it and the web fallback for
     * rating expects "http".
     */
    private static final String STORE = "://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void config() {
        AdsUtils.MODE_NO_ADS = false;
        // Offline mp3 on and sticky notification off decide whether a start click runs the
        // service, as the start tests show.
        AdsUtils.Mode_offline_mp3 = true;
        AdsUtils.Enable_Sticky_Notification = false;
        AdsUtils.PENGATURAN_IKLAN_native = "NONE";
        AdsUtils.PENGATURAN_IKLAN_inter = "UNITY";
        // Base text of the wait dialog's message.
        AdsUtils.Json_popup_Wait = "Wait";
        UnityAds.adAvailable = true;
        UnityAds.shown.clear();
    }

    private static Rating rating() {
        return Robolectric.buildActivity(Rating.class).setup().get();
    }

    @Test
    public void createShowsDialogTextsAndLabelsAndStopsService() {
        AdsUtils.HPK_ALIENDROID = "hpk";
        AdsUtils.Button_Start = "GO";
        AdsUtils.Button_Share = "TELL";
        AdsUtils.Button_Rating = "RATE";
        Rating rating = rating();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.app_name), shadowOf(dialog).getTitle());
        assertEquals("Wait", shadowOf(dialog).getMessage());
        assertEquals("Mode Offline Mp3", ShadowToast.getTextOfLatestToast());
        assertEquals("hpk", ((TextView) rating.findViewById(R.id.txthpk)).getText());
        assertEquals("GO", ((Button) rating.findViewById(R.id.btn_start)).getText());
        assertEquals("TELL", ((Button) rating.findViewById(R.id.btn_share)).getText());
        assertEquals("RATE", ((Button) rating.findViewById(R.id.btn_rating)).getText());
        // Rating stops the service while it is created, so this stop is recorded before any click.
        assertEquals(ForegroundService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // The dialog still shows 2.9 s after creation and is gone by 3.1 s, so its dismissal is
        // delayed by between these two times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void noAdsDialogAddsItsTextAndNoOfflineToast() {
        AdsUtils.MODE_NO_ADS = true;
        AdsUtils.Mode_offline_mp3 = false;
        rating();
        // With MODE_NO_ADS the message is "Wait", three newlines and Mode_No_Ads_true; with
        // Mode_offline_mp3 false no toast is shown.
        assertEquals("Wait\n\n\n" + AdsUtils.Mode_No_Ads_true, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void destroyClosesWaitDialog() {
        Robolectric.buildActivity(Rating.class).setup().destroy();
        // Destroying Rating dismisses the dialog at once, not after the delay.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Runs the delayed dismissal after destroy; the test fails if that step throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
    }

    @Test
    public void startRunsServiceOpensMainActivityAndShowsInterstitial() {
        AdsUtils.HOMEURL = "file:///android_asset/music/playlist.html";
        rating().findViewById(R.id.btn_start).performClick();
        Intent service = shadowOf(app).getNextStartedService();
        // The click starts the service with foreground_Desc as "inputExtra", opens MainActivity
        // and shows one Unity interstitial.
        assertEquals(app.getString(R.string.foreground_Desc), service.getStringExtra("inputExtra"));
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(List.of(AdsUtils.UNITY_INTERSTITIAL), UnityAds.shown);

        // Built from the same intent, so onStartCommand reads the extra Rating put in it;
        // startCommand(0, 1) passes flags 0 and start id 1.
        ForegroundService running = Robolectric.buildService(ForegroundService.class, service).create().startCommand(0, 1).get();
        Notification notification = shadowOf(running).getLastForegroundNotification();
        assertEquals(app.getString(R.string.foreground_Desc), notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(app.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(R.drawable.icon, notification.getSmallIcon().getResId());

        // MainActivity gets the intent Rating sent; its WebView must load the HOMEURL set above.
        WebView web = Robolectric.buildActivity(MainActivity.class, main).setup().get().findViewById(R.id.webview);
        assertEquals(AdsUtils.HOMEURL, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void startWithoutOfflineMp3RunsServiceOnlyForStickyNotification() {
        AdsUtils.Mode_offline_mp3 = false;
        rating().findViewById(R.id.btn_start).performClick();
        // With Mode_offline_mp3 false no service starts, yet MainActivity still opens.
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        AdsUtils.Enable_Sticky_Notification = true;
        rating().findViewById(R.id.btn_start).performClick();
        // Enable_Sticky_Notification alone is enough to start the service.
        assertEquals(ForegroundService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Neither click in this test shows an interstitial.
        assertTrue(UnityAds.shown.isEmpty());
    }

    @Test
    public void shareSendsTextWithStoreLink() {
        rating().findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Now", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Share text is Share_TXT, two newlines, a space and the https store link.
        assertEquals(AdsUtils.Share_TXT + "\n\n https" + STORE, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensMarketOrElseWebStore() {
        ShadowApplication shadowApp = shadowOf(app);
        // With checkActivities on, startActivity fails for an intent no registered app handles, so
        // the rating button must pick a url that resolves.
        shadowApp.checkActivities(true);
        handle("http" + STORE);
        Rating rating = rating();
        rating.findViewById(R.id.btn_rating).performClick();
        // Only the web url resolves, so the click falls back to it.
        assertEquals("http" + STORE, shadowApp.getNextStartedActivity().getDataString());

        handle("market://details?id=" + BuildConfig.APPLICATION_ID);
        rating.findViewById(R.id.btn_rating).performClick();
        // Once both urls resolve the same click opens the market url, so it is preferred.
        assertEquals("market://details?id=" + BuildConfig.APPLICATION_ID, shadowApp.getNextStartedActivity().getDataString());
    }

    /** Lets an installed app handle the url. */
    private void handle(String url) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "store";
        info.activityInfo.name = "store.View";
        // Registers the ResolveInfo for an ACTION_VIEW intent on exactly this url; the package and
        // class names need not exist.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), info);
    }
}
