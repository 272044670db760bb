/* Stand-in for the Google Mobile Ads SDK (AdMob), an ad service that can't be reached here: only what the app calls. */
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {
    /** Whether AdMob has an ad to serve; off until a test gives it one. Loads then report loaded. */
    public static boolean adAvailable;
    /** The unit ids of the interstitials shown, in order. */
    public static final List<String> shown = new ArrayList<>();

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
