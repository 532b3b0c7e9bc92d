/*
 * Stand-in for an internal part of the AppLovin SDK, which is not served here. The app's dispatch
 * classes name it only on paths that the real SDK would drive; the stand-in SDK never creates one,
 * so each member refuses to run.
 */
package com.applovin.impl.mediation;

public class MediationServiceImpl {
    public static <T> T g(Object... args) {
        throw new UnsupportedOperationException("AppLovin SDK is not served");
    }
    public static <T> T i(Object... args) {
        throw new UnsupportedOperationException("AppLovin SDK is not served");
    }
    public static class b {
        public static void a(b listener, com.applovin.mediation.MaxAd ad) {
            throw new UnsupportedOperationException("AppLovin SDK is not served");
        }
    }
}
