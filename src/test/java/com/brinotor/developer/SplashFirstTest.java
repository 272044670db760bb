/*
 * Runs SplashFirst against a local HTTP server that ConfigServer.serve starts for a file,
 * returning its URL, and checks which served values reach the AdsUtils statics. oldValues seeds
 * known values first, so a test can tell whether the response overwrote them. In every case,
 * success, a missing key, a failed request or no network, SplashFirst must open Rating and finish.
 */
package com.brinotor.developer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import configserver.ConfigServer;

@RunWith(RobolectricTestRunner.class)
public class SplashFirstTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void oldValues() {
        AdsUtils.HOMEURL = "old";
        AdsUtils.MODE_NO_ADS = true;
        AdsUtils.INTER_COUNT = 4;
        AdsUtils.HPK_ALIENDROID = "old";
        AdsUtils.Url_More_Apps = "old";
    }

    /** Launches SplashFirst and runs the main looper until it finishes or shows a toast. */
    private SplashFirst launch(String url) throws InterruptedException {
        // Set before building, since SplashFirst sends the request during setup.
        AdsUtils.URL_JSON = url;
        SplashFirst splash = Robolectric.buildActivity(SplashFirst.class).setup().get();
        // The request runs on its own thread, so the loop sleeps 20 ms between idles until
        // SplashFirst finishes or shows a toast, for at most 10 s.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end
                && !splash.isFinishing() && ShadowToast.shownToastCount() == 0; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return splash;
    }

    private static void assertOpensRating(SplashFirst splash) {
        assertEquals(Rating.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void completeConfigOpensRatingWithServedValues() throws Exception {
        assertOpensRating(launch(ConfigServer.serve(Paths.get("stubs/config.json"))));
        assertEquals("file:///android_asset/music/playlist.html", AdsUtils.HOMEURL);
        assertFalse(AdsUtils.MODE_NO_ADS);
        // Served values replace the seeded ones, e.g. INTER_COUNT goes from 4 to 3.
        assertEquals(3, AdsUtils.INTER_COUNT);
        assertEquals("Hak cipta lagu milik penyanyi dan pencipta lagu.", AdsUtils.HPK_ALIENDROID);
        assertEquals("MULAI", AdsUtils.Button_Start);
        assertEquals("-", AdsUtils.Url_More_Apps);
    }

    @Test
    public void missingKeyShowsToastAndOpensRating() throws Exception {
        File config = folder.newFile("config.json");
        Files.writeString(config.toPath(), "{\"redirect\":{\"HOMEURL\":\"new\",\"Json_popup_Wait\":\"wait\"}}");
        SplashFirst splash = launch(ConfigServer.serve(config.toPath()));
        // The toast carries the message of the missing key's JSON exception.
        assertEquals("No value for MODE_NO_ADS", ShadowToast.getTextOfLatestToast());
        assertOpensRating(splash);
        // HOMEURL, present in the file, is applied while MODE_NO_ADS keeps its old value.
        assertEquals("new", AdsUtils.HOMEURL);
        assertTrue(AdsUtils.MODE_NO_ADS);
    }

    @Test
    public void failedRequestOpensRatingWithOldValues() throws Exception {
        // A path with no file behind it, and an address where nothing listens, both leave the old
        // values and still open Rating.
        assertOpensRating(launch(ConfigServer.serve(folder.getRoot().toPath().resolve("missing.json"))));
        assertOpensRating(launch("http://127.0.0.1:1/app.json"));
        assertEquals("old", AdsUtils.HOMEURL);
    }

    @Test
    public void noNetworkMakesNoRequestAndOpensRating() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network: SplashFirst must open Rating without sending the request.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AdsUtils.URL_JSON = ConfigServer.serve(Paths.get("stubs/config.json"));
        SplashFirst splash = Robolectric.buildActivity(SplashFirst.class).setup().get();
        // Gives a request, if one were sent, time to answer, so an unchanged HOMEURL shows none
        // was applied.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertOpensRating(splash);
        assertEquals("old", AdsUtils.HOMEURL);
    }
}
