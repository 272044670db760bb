/* Stand-in for the Appodeal SDK, an ad service that can't be reached here: only what the app calls. */
package com.appodeal.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class NativeAdView extends LinearLayout {

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * These setters bind nothing here, unlike Appodeal.
     */
    public void setTitleView(View view) {
    }

    public void setDescriptionView(View view) {
    }

    public void setNativeMediaView(NativeMediaView view) {
    }

    public void setCallToActionView(View view) {
    }

    public void registerView(NativeAd nativeAd) {
        Appodeal.shown.add(nativeAd.appKey);
    }
}
