/*
 * Stand-in for an internal part of the AppLovin SDK, which is not served here. The app's dispatch
 * classes name it only on paths that the real SDK would drive; the stand-in SDK never creates one,
 * so each member refuses to run.
 */
package com.applovin.impl.privacy.cmp;

public class a {
    public static <T> T b(Object... args) {
        throw new UnsupportedOperationException("AppLovin SDK is not served");
    }
    public static <T> T c(Object... args) {
        throw new UnsupportedOperationException("AppLovin SDK is not served");
    }
    public static <T> T d(Object... args) {
        throw new UnsupportedOperationException("AppLovin SDK is not served");
    }
    public static class a_2 {
    }
}
