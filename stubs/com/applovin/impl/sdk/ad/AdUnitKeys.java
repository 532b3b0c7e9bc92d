/*
 * Stand-in for an internal part of the AppLovin SDK, which is not served here. Its one caller,
 * MobileAds.startPreload, builds a format/ad-unit key with it from three parts, so a joins the
 * string forms of its arguments in order.
 */
package com.applovin.impl.sdk.ad;

public class AdUnitKeys {
    @SuppressWarnings("unchecked")
    public static <T> T a(Object... args) {
        StringBuilder key = new StringBuilder();
        for (Object arg : args) {
            key.append(arg);
        }
        return (T) key.toString();
    }
}
