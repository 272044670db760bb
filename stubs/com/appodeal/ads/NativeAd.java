/* Stand-in for the Appodeal SDK, an ad service that can't be reached here: only what the app calls. */
package com.appodeal.ads;

/** Its texts come from the app key. */
public class NativeAd {
    final String appKey;

    NativeAd(String appKey) {
        this.appKey = appKey;
    }

    public String getTitle() {
        return "Appodeal ad " + appKey;
    }

    public String getDescription() {
        return "Description of " + appKey;
    }

    public String getCallToAction() {
        return "Install";
    }
}
