/*
 * Stand-in for an internal part of the AppLovin SDK, which is not served here. The app's dispatch
 * classes name it only on paths that the real SDK would drive; the stand-in SDK never creates one,
 * so each member refuses to run.
 */
package com.applovin.impl.sdk;

public class p {
    public void a(String tag, String message) {
        throw new UnsupportedOperationException("AppLovin SDK is not served");
    }
}
