/*
 * Stand-in for an internal part of the AppLovin SDK, which is not served here. The app's dispatch
 * classes name it only on paths that the real SDK would drive; the stand-in SDK never creates one,
 * so each member refuses to run.
 */
package com.applovin.impl.sdk;

public class d {
    public static <T> T a(Object... args) {
        throw new UnsupportedOperationException("AppLovin SDK is not served");
    }
    public static class a {
    }
    public static class b {
    }
    public interface c {
        void a(com.applovin.impl.sdk.ad.b ad, String message);
    }
}
