/*
 * Stand-in for the AppLovin MAX SDK's ad type (com.applovin.mediation.MaxAd), which is not served.
 * The stand-in SDK loads no ad, so no instance of this is ever handed to a listener.
 */
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();

    MaxAdFormat getFormat();
}
