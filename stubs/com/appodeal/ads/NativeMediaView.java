/* Stand-in for the Appodeal SDK, an ad service that can't be reached here: only what the app calls. */
package com.appodeal.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NativeMediaView extends View {

    public NativeMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
