/* Stand-in for the StartApp SDK, an ad service that can't be reached here: only what the app calls. */
package com.startapp.sdk.ads.nativead;

public class NativeAdPreferences {
}
