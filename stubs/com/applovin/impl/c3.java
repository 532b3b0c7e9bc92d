/*
 * Stand-in for an internal part of the AppLovin SDK, which is not served here. The app's dispatch
 * classes name it only on paths that the real SDK would drive; the stand-in SDK never creates one,
 * so each member refuses to run.
 */
package com.applovin.impl;

public class c3 {
    public static <T> T t(Object... args) {
        throw new UnsupportedOperationException("AppLovin SDK is not served");
    }
    public static <T> T u(Object... args) {
        throw new UnsupportedOperationException("AppLovin SDK is not served");
    }
    public static <T> T w(Object... args) {
        throw new UnsupportedOperationException("AppLovin SDK is not served");
    }
    public static <T> T y(Object... args) {
        throw new UnsupportedOperationException("AppLovin SDK is not served");
    }
}
