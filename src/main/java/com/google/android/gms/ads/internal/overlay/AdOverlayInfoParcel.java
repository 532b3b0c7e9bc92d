package com.google.android.gms.ads.internal.overlay;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AdOverlayInfoParcelCreator;
import unnamed.IntentRequest;
import unnamed.ObjectWrapper;
import unnamed.OverlayCallback;
import unnamed.StateListener;
import unnamed.TimeoutRequest;
import unnamed.VersionInfo;
import unnamed.WebViewHost;

/**
 * A stand-in for the ad SDK's overlay description: it only holds what its builders hand in, under
 * the field numbers AdOverlayInfoParcelCreator reads (a = 2, b = 3, ..., x = 30). No ad is ever
 * really loaded. The three constructors are the creator's (all fields), the ad launchers' (an ad
 * page in a web view) and the custom-tabs renderer's (an intent to open).
 */
public final class AdOverlayInfoParcel implements Parcelable {
    public static final Parcelable.Creator CREATOR = new AdOverlayInfoParcelCreator();
    /** Open overlays by id (OverlayCleanupTask drops an entry when its overlay is gone). */
    public static final Map<Long, Object> z = new ConcurrentHashMap<>();

    /** 2: the intent to launch (kind 4 opens it without the ad activity). */
    public final IntentRequest a_4;
    public final StateListener b;
    /** 4: what hears the overlay's events. */
    public final Object c;
    /** 5: the web view that shows the ad page. */
    public final WebViewHost d;
    public final Object e;
    public final String f;
    public final boolean g;
    public final String h;
    public final Object i;
    /** 11: the orientation, 12: the kind of overlay. */
    public final int j;
    public final int k;
    public final String l;
    /** 14: the SDK version the ad came with. */
    public final VersionInfo m;
    public final String n;
    /** 17: the overlay's audio and skip settings. */
    public final Object o;
    public final Object p;
    /** 19: the request's tag. */
    public final String q;
    public final String r;
    public final String s;
    public final Object t;
    public final OverlayCallback u;
    public final Object v;
    public final boolean w;
    public final long x;

    public AdOverlayInfoParcel(IntentRequest intentRequest, IBinder f3, IBinder f4, IBinder f5, IBinder f6, String f7,
            boolean f8, String f9, IBinder f10, int f11, int f12, String f13, VersionInfo versionInfo, String f16,
            Object settings, IBinder f18, String f19, String f24, String f25, IBinder f26, IBinder f27, IBinder f28,
            boolean f29, long f30) {
        this.a_4 = intentRequest;
        this.b = as(StateListener.class, f3);
        this.c = unwrap(f4);
        this.d = as(WebViewHost.class, f5);
        this.e = unwrap(f6);
        this.f = f7;
        this.g = f8;
        this.h = f9;
        this.i = unwrap(f10);
        this.j = f11;
        this.k = f12;
        this.l = f13;
        this.m = versionInfo;
        this.n = f16;
        this.o = settings;
        this.p = unwrap(f18);
        this.q = f19;
        this.r = f24;
        this.s = f25;
        this.t = unwrap(f26);
        this.u = as(OverlayCallback.class, f27);
        this.v = unwrap(f28);
        this.w = f29;
        this.x = f30;
    }

    /** An ad page shown in a web view (the ad launchers): kind 3. */
    public AdOverlayInfoParcel(Object listener, WebViewHost webView, int orientation, VersionInfo versionInfo, String adType,
            Object settings, String baseUrl, String html, String adUnitId, TimeoutRequest timeoutRequest, Object scale,
            String requestTag) {
        this.a_4 = null;
        this.b = null;
        this.c = listener;
        this.d = webView;
        this.e = null;
        this.f = baseUrl;
        this.g = false;
        this.h = html;
        this.i = null;
        this.j = orientation;
        this.k = 3;
        this.l = adType;
        this.m = versionInfo;
        this.n = adUnitId;
        this.o = settings;
        this.p = null;
        this.q = requestTag;
        this.r = null;
        this.s = null;
        this.t = timeoutRequest;
        this.u = null;
        this.v = scale;
        this.w = false;
        this.x = 0L;
    }

    /** An intent to open (the custom-tabs renderer): kind 4, orientation unset (-1). */
    public AdOverlayInfoParcel(IntentRequest intentRequest, StateListener clickListener, Object listener, Object communicator,
            VersionInfo versionInfo, WebViewHost webView, OverlayCallback callback, String requestTag) {
        this.a_4 = intentRequest;
        this.b = clickListener;
        this.c = listener;
        this.d = webView;
        this.e = null;
        this.f = null;
        this.g = false;
        this.h = null;
        this.i = communicator;
        this.j = -1;
        this.k = 4;
        this.l = null;
        this.m = versionInfo;
        this.n = null;
        this.o = null;
        this.p = null;
        this.q = requestTag;
        this.r = null;
        this.s = null;
        this.t = null;
        this.u = callback;
        this.v = null;
        this.w = false;
        this.x = 0L;
    }

    private static Object unwrap(IBinder binder) {
        return binder == null ? null : ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(binder));
    }

    private static <T> T as(Class<T> type, IBinder binder) {
        Object value = unwrap(binder);
        return type.isInstance(value) ? type.cast(value) : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The stand-in crosses no process: its fields are not written out. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
