/* Stand-in for the MoPub SDK, an ad service that can't be reached here: the app only names this type. */
package com.mopub.nativeads;

public class MoPubNative {
}
