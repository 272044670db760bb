/*
 * Walks through the app from launch and prints each screen: start() sets every ad class's
 * adAvailable flag from -Dads, points URL_JSON at the served config, then moves through
 * SplashFirst, Rating and, after an optional click, what Rating starts. launch builds whatever
 * activity an intent's component names. print idles the main looper, prints the new dialog, new
 * toasts and visible texts, and saves the window as a PNG; the two static fields carry state
 * between print calls so each dialog and toast is printed once.
 */
package com.brinotor.developer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appodeal.ads.Appodeal;
import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdRequest;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import configserver.ConfigServer;

/**
 * The start: runs the app under Robolectric, its host, as the launcher would. Serves the config
 * named by -Dconfig (stubs/config.json by default) through the config server stand-in, launches
 * SplashFirst, runs the main looper until it starts the next activity, launches that one, and
 * prints what each screen shows with a PNG screenshot in target/screens. -Dads gives an ad to the
 * stand-ins of the networks named (ADMOB,FAN,UNITY,APPODEAL,APPLOVIN,STARTAPP); -Dclick presses
 * the Rating button of that id and shows what it starts.
 * Run: mvn -q test -Dtest=Start [-Dconfig=FILE] [-Dads=...] [-Dclick=btn_start]. The default test
 * run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /**
     * Index of the first toast not yet printed; the application's toast list keeps growing across
     * screens.
     */
    private static int toastsPrinted;
    /**
     * Compared by identity, so a dialog still showing from an earlier screen is not printed again.
     */
    private static AlertDialog printedDialog;

    @Test
    public void start() throws Exception {
        // With no -Dads the split gives one empty string, which matches no network, so every flag
        // is false.
        List<String> ads = Arrays.asList(System.getProperty("ads", "").split(","));
        AdRequest.adAvailable = ads.contains("ADMOB");
        AdSettings.adAvailable = ads.contains("FAN");
        UnityAds.adAvailable = ads.contains("UNITY");
        Appodeal.adAvailable = ads.contains("APPODEAL");
        MaxInterstitialAd.adAvailable = ads.contains("APPLOVIN");
        StartAppAd.adAvailable = ads.contains("STARTAPP");
        AdsUtils.URL_JSON = ConfigServer.serve(Paths.get(System.getProperty("config", "stubs/config.json")));
        Application app = RuntimeEnvironment.getApplication();
        // The package's launch intent, as a launcher would send it.
        Activity splash = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Intent next = null;
        // The config answer arrives off the main thread, so this polls every 50 ms for up to 10 s
        // until SplashFirst starts its next activity.
        for (long end = System.currentTimeMillis() + 10_000; next == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        print(splash);
        if (next == null) {
            // If nothing started in time, only SplashFirst is printed.
            return;
        }
        Activity rating = launch(next);
        print(rating);
        String click = System.getProperty("click");
        if (click == null) {
            return;
        }
        System.out.println("== click " + click);
        // Turns an id name such as "btn_start" into its resource id in the app package.
        rating.findViewById(rating.getResources().getIdentifier(click, "id", rating.getPackageName())).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Lists only the networks that recorded a show after the click.
        Map.of("ADMOB", AdRequest.shown, "FAN", AdSettings.shown, "UNITY", UnityAds.shown, "APPODEAL", Appodeal.shown,
                "APPLOVIN", MaxInterstitialAd.shown, "STARTAPP", StartAppAd.shown).forEach((network, shown) -> {
            if (!shown.isEmpty()) {
                System.out.println("ads shown by " + network + ": " + shown);
            }
        });
        // A service started by the click is built from its intent and started, so its foreground
        // notification can be printed.
        Intent service = shadowOf(app).getNextStartedService();
        if (service != null) {
            Class<? extends Service> type = Class.forName(service.getComponent().getClassName()).asSubclass(Service.class);
            Notification notification = shadowOf(Robolectric.buildService(type, service).create().startCommand(0, 1).get()).getLastForegroundNotification();
            System.out.println("notification: " + notification.extras.get(Notification.EXTRA_TITLE) + ": " + notification.extras.get(Notification.EXTRA_TEXT));
        }
        Intent opened = shadowOf(app).getNextStartedActivity();
        // Only an intent naming a component is launched as an activity; others are only printed
        // below.
        if (opened.getComponent() != null) {
            print(launch(opened));
        }
        // Follows each EXTRA_INTENT, so a chooser prints itself and then the intent it wraps.
        for (Intent intent = opened; intent != null; intent = intent.getParcelableExtra(Intent.EXTRA_INTENT)) {
            System.out.println("opens: " + intent.toUri(0));
        }
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    private static void print(Activity activity) throws Exception {
        // Lets the work in flight, such as Glide's image loads, reach the screen.
        for (int i = 0; i < 20; i++, Thread.sleep(25)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + name + (activity.isFinishing() ? " (finished)" : ""));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        boolean showsDialog = dialog != null && dialog.isShowing() && dialog != printedDialog;
        printedDialog = dialog;
        if (showsDialog) {
            // Message lines are indented so a multi-line message stays under its dialog line.
            System.out.println("dialog: " + shadowOf(dialog).getTitle() + "\n  " + shadowOf(dialog).getMessage().toString().replace("\n", "\n  "));
        }
        List<Toast> toasts = shadowOf(activity.getApplication()).getShownToasts();
        for (; toastsPrinted < toasts.size(); toastsPrinted++) {
            // The text is read by reflection from the toast's shadow.
            System.out.println("toast: " + ReflectionHelpers.getField(Shadow.extract(toasts.get(toastsPrinted)), "text"));
        }
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // The bitmap takes the decor view's laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (showsDialog) {
            View window = dialog.getWindow().getDecorView();
            // Centres the dialog window over the activity before drawing it on top.
            canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        // Named by the activity's simple name, so each run overwrites the last screenshot of that
        // screen.
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // Views not VISIBLE are skipped with all their children, as they do not show on screen.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped; a Button is a TextView too, so it is labelled "button:".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println((view instanceof Button ? "button: " : "text: ") + ((TextView) view).getText());
        }
        if (view instanceof WebView) {
            System.out.println("web page: " + shadowOf((WebView) view).getLastLoadedUrl());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
