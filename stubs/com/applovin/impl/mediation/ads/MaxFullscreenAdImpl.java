/*
 * Stand-in for an internal part of the AppLovin SDK, which is not served here. The app's dispatch
 * classes name it only on paths that the real SDK would drive; the stand-in SDK never creates one,
 * so each member refuses to run.
 */
package com.applovin.impl.mediation.ads;

public class MaxFullscreenAdImpl {
    public static <T> T l(Object... args) {
        throw new UnsupportedOperationException("AppLovin SDK is not served");
    }
    public static <T> T n(Object... args) {
        throw new UnsupportedOperationException("AppLovin SDK is not served");
    }
    public static <T> T o(Object... args) {
        throw new UnsupportedOperationException("AppLovin SDK is not served");
    }
    public static <T> T r(Object... args) {
        throw new UnsupportedOperationException("AppLovin SDK is not served");
    }
    public static <T> T t(Object... args) {
        throw new UnsupportedOperationException("AppLovin SDK is not served");
    }
    public static class b {
        public static <T> T c(Object... args) {
            throw new UnsupportedOperationException("AppLovin SDK is not served");
        }
        public static <T> T d(Object... args) {
            throw new UnsupportedOperationException("AppLovin SDK is not served");
        }
        public static <T> T e(Object... args) {
            throw new UnsupportedOperationException("AppLovin SDK is not served");
        }
    }
}
