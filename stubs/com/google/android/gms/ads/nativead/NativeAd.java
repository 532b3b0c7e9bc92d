/*
 * Stand-in for a part of the Google Mobile Ads SDK, which is not served here: ads are not rebuilt,
 * and this plain stand-in only gives the native ad type that the app's ad classes extend.
 */
package com.google.android.gms.ads.nativead;

import android.os.Bundle;

import com.google.android.gms.dynamic.IObjectWrapper;

import unnamed.ResponseInfoWrapper;

/**
 * A loaded native ad (the SDK's public type, its members under the build's short names): a() its
 * call to action, b() its body, c() the response it came from, d() its media view.
 */
public abstract class NativeAd {
    public abstract String a();

    public abstract String b();

    public abstract ResponseInfoWrapper c();

    public abstract IObjectWrapper d();

    public abstract void recordEvent(Bundle bundle);

    /** The ad's attribution (AdChoices) info: a text and its images. */
    public abstract static class a {
    }
}
