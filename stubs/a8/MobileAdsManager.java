/*
 * Stand-in for a part of the Google Mobile Ads SDK, which is not served here: ads are not rebuilt,
 * and this plain stand-in only lets MobileAds run without an ad service.
 * It starts no ad service: initialize reports at once that no mediation adapter is ready, and the
 * settings that MobileAds hands over are kept on a local SettingManager.
 */
package a8;

import android.content.Context;

import c9.Preconditions;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

import v7.AdFormat;
import v7.RequestConfiguration;

public final class MobileAdsManager {
    private static MobileAdsManager instance;

    /** The formats that may be preloaded: those that MobileAds gives a per-format limit. */
    public static final Set<AdFormat> i = Collections.unmodifiableSet(EnumSet.of(AdFormat.APP_OPEN_AD, AdFormat.INTERSTITIAL, AdFormat.REWARDED));

    /** Guards the settings manager and the configuration. */
    public final Object f = new Object();
    /** Guards preloading. */
    public final Object b = new Object();
    public SettingManager g;
    public RequestConfiguration h = new RequestConfiguration();

    private MobileAdsManager() {
    }

    public static synchronized MobileAdsManager e() {
        if (instance == null) {
            instance = new MobileAdsManager();
        }
        return instance;
    }

    /** Initializes once; the listener, when given, is told the (empty) adapter status at once. */
    public void g(Context context, OnInitializationCompleteListener listener) {
        InitializationStatus status;
        synchronized (f) {
            c(context);
            status = d();
        }
        if (listener != null) {
            listener.onInitializationComplete(status);
        }
    }

    /** Makes the settings manager if there is none yet. */
    public void c(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        }
        if (g == null) {
            g = new SettingManager();
        }
    }

    public InitializationStatus d() {
        synchronized (f) {
            Preconditions.k("MobileAds.initialize() must be called prior to getting initialization status.", g != null);
            return Collections::emptyMap;
        }
    }
}
