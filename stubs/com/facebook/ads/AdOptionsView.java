/* Stand-in for the Audience Network SDK, an ad service that can't be reached here: only what the app calls. */
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

/** The AdChoices mark, as a plain label. */
public class AdOptionsView extends TextView {

    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
        setText("AdChoices");
    }
}
