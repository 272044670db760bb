/* Stand-in for the AppLovin MAX SDK, an ad service that can't be reached here: only what the app calls. */
package com.applovin.mediation;

public interface MaxAd {
}
