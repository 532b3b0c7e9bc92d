/*
 * Stand-in for an internal part of the AppLovin SDK, which is not served here. The app's dispatch
 * classes name it only on paths that the real SDK would drive; the stand-in SDK never creates one,
 * so each member refuses to run.
 */
package com.applovin.impl;

public class n5 {
    public org.json.JSONObject a(String key, org.json.JSONObject fallback) {
        throw new UnsupportedOperationException("AppLovin SDK is not served");
    }
}
