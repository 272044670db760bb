/* Stand-in for the StartApp SDK, an ad service that can't be reached here: only what the app calls. */
package com.startapp.sdk.ads.nativead;

import android.view.View;

import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

/** An app ad whose texts come from the app id; its image is the app's own icon. */
public class NativeAdDetails {
    private final String imageUrl;

    NativeAdDetails(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return "StartApp ad " + StartAppSDK.appId;
    }

    public String getDescription() {
        return "Description of " + StartAppSDK.appId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isApp() {
        return true;
    }

    public void registerViewForInteraction(View view) {
        StartAppAd.shown.add(StartAppSDK.appId);
    }
}
