/* Stand-in for the Google Mobile Ads SDK (AdMob), an ad service that can't be reached here: only what the app calls. */
package com.google.android.gms.ads;

public class LoadAdError {
}
