/* Stand-in for the Audience Network SDK, an ad service that can't be reached here: only what the app calls. */
package com.facebook.ads;

import java.util.ArrayList;
import java.util.List;

public class AdSettings {
    /** Whether Audience Network has an ad to serve; off until a test gives it one. */
    public static boolean adAvailable;
    /** The placement ids of the interstitials shown and the native ads bound to a view, in order. */
    public static final List<String> shown = new ArrayList<>();
    public static boolean testMode;

    public static void setTestMode(boolean testMode) {
        AdSettings.testMode = testMode;
    }
}
