/*
 * Holds the app's ad and UI settings as public static fields, which NewActivity reads when each
 * call runs to pick the interstitial network, its IDs and the fallback switches. No field is
 * final, so code that assigns one changes what every later read in the process sees.
 */
package com.brinotor.developer;

public class AdsUtils {

    // Smart Configuration Ads And Apps
    public static boolean Enable_Sticky_Notification = false;

    /**
     * Read by NewActivity.Mode_Offline_mp3, which shows a toast only while this is true.
     */
    public static boolean Mode_offline_mp3 = true;

    /**
     * When true, show_hybrid_interstitial and STARTAPP_SHOW_WITH_BOOL return without showing
     * anything.
     */
    public static boolean MODE_NO_ADS = true;

    public static boolean UNITY_TEST_MODE = true;

    public static boolean ads_on_exit_dialog= false;

    /**
     * When true, the ADMOB branch and the default branch of show_hybrid_interstitial load a fixed
     * literal ad unit ID instead of ADMOB_INTER.
     */
    public static boolean MODE_TES_IKLAN_FAN_ADMOB_STARTAPP_APPODEAL = true;

    // Splash Screen Startapp
    public static boolean enable_strap_SplahScreen = false;

    /**
     * Gates the StartApp step that ends each fallback chain; while false, a failed network
     * followed by an unready Unity placement ends with no ad shown.
     */
    public static boolean enable_strap= false;
    public static boolean enable_Share_button = true;
    public static String UNITY_GAME_ID= "YOUR_UNITY_GAME_ID";
    /**
     * The same placement ID is both checked with UnityAds.isReady and shown, in the UNITY branch
     * and in Unity_Backup_Startapp.
     */
    public static String UNITY_INTERSTITIAL= "interstitial";
    public static String UNITY_BANNER= "banner";
    public static String APPODEAL_APP_ID =  "YOUR_APPODEAL_APP_KEY";
    public static String STARTAPPID="YOUR_APP_ID";

    public static String Button_Start = "START";
    public static String Button_Rating = "RATING";
    public static String Button_Share = "SHARE TO FRIEND";

    public static String HPK_ALIENDROID = "";
    public static String HOMEURL= "file:///android_asset/music/playlist.html";

    public static String URL_JSON = "https://config.example/apps/app.json";

    public static String Json_popup_Wait = "Loading no json . . .";

    public static String Rate_Button = "Rate Now";
    public static String Later_Button = "Rate Later";

    public static String More_Button = "Share This Apps";
    public static String Url_More_Apps="-";

    public static String Exit_Popup_Dialog ="help give us a 5 star rating, so we keep the spirit of providing the latest updates";

    public static String Mode_No_Ads_true = "Proversion Activated";

    public static String Share_TXT  = "Supperr APPS Download Now";

    public static String HPK_ADMOB1 = "";
    public static String HPK_ADMOB2 = "";
    public static String HPK_ADMOB3 = "";
    public static String HPK_ADMOB4 = "";
    public static String HPK_ADMOB5 = "";

    /**
     * Used for interstitial loads only while MODE_TES_IKLAN_FAN_ADMOB_STARTAPP_APPODEAL is false.
     */
    public static String ADMOB_INTER ="ca-app-pub-";
    public static String ADMOB_BANNER ="ca-app-pub-";
    public static String ADMOB_NATIV ="ca-app-pub-";

    /**
     * Passed by request_hybrid_Interstitial when it creates the preloaded FAN interstitial.
     */
    public static String FAN_INTER ="YOUR_PLACEMENT_ID";
    public static String FAN_BANNER ="YOUR_PLACEMENT_ID";
    public static String FAN_NATIVE ="YOUR_PLACEMENT_ID";

    public static String PENGATURAN_IKLAN_inter = "UNITY"; // FAN, ADMOB, UNITY, APPLOVIN, APPODEAL; anything else uses ADMOB
    public static String PENGATURAN_IKLAN_banner = "ADMOB";
    public static String PENGATURAN_IKLAN_native = "FAN";

    /**
     * Divisor in show_hybrid_inters_with_count: with 4, every fourth call shows an ad; 0 makes
     * that method throw ArithmeticException.
     */
    public static int INTER_COUNT = 4;

    public static String APPLOVIN_INTERSTITIAL_ID="YOUR_AD_UNIT_ID";
    public static String APPLOVIN_BANNER_ID = "YOUR_AD_UNIT_ID";
}
