/*
 * Stand-in for a part of the Google Mobile Ads SDK, which is not served here: ads are not rebuilt,
 * and this plain stand-in only lets MobileAds run without an ad service.
 */
package com.google.android.gms.internal.ads;

import android.os.IInterface;
import android.os.RemoteException;

/** The ad service's query-info generator, which registers web views and custom tabs sessions. */
public interface QueryInfoGenerator {
    IInterface I0(Object context, Object callback, String origin, Object config) throws RemoteException;

    void C(Object webView) throws RemoteException;
}
