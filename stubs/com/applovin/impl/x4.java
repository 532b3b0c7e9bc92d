/*
 * Stand-in for an internal part of the AppLovin SDK, which is not served here. The app's dispatch
 * classes name it only on paths that the real SDK would drive; the stand-in SDK never creates one,
 * so each member refuses to run.
 */
package com.applovin.impl;

public class x4 {
    public static <T> T d(Object... args) {
        throw new UnsupportedOperationException("AppLovin SDK is not served");
    }
    public static <T> T e(Object... args) {
        throw new UnsupportedOperationException("AppLovin SDK is not served");
    }
    public interface a {
        void a(Object obj);
    }
    public interface b {
        void a(boolean success, Object result, Object error);
    }
}
