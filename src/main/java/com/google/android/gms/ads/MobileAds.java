/*
 * Static entry points for the ads SDK, each starting from the MobileAdsManager returned by
 * MobileAdsManager.e(). Most methods take the manager's f lock before calling into its g field,
 * and turn RemoteException into a log line plus a fallback return. Several of them first check
 * that g is non-null, with messages saying initialize must run first. registerWebView and
 * registerCustomTabsSession instead use a QueryInfoGenerator built from a Context and must run on
 * the main thread. startPreload validates a list of preload configurations, clamps each buffer
 * size into flag-driven bounds and sends the resulting PreloadRequest list with a wrapped
 * callback.
 */
package com.google.android.gms.ads;

import a8.AdRequestParams;
import a8.AdRequestParamsFactory;
import a8.AdInspectorCallback;
import a8.AdFlags;
import a8.CountIncrementer;
import a8.PreloadCallbackStub;
import a8.PreloadRequest;
import a8.MobileAdsManager;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsSession;

import c9.Preconditions;

import com.applovin.impl.sdk.ad.AdUnitKeys;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.mediation.rtb.RtbAdapter;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.QueryInfoGenerator;
import com.google.android.gms.internal.ads.Flag;
import com.google.android.gms.internal.ads.QueryInfoGeneratorFactory;
import com.google.android.gms.internal.ads.Flags;
import com.google.android.gms.internal.ads.AdsHelper;

import e8.AdsConstants;
import e8.AdLog;

import unnamed.ObjectWrapper;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import v7.AdFormat;
import v7.RequestConfiguration;
import v7.Version;
import v7.PreloadServiceProvider;

public class MobileAds {
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";
    /**
     * Private constructor: the class only exposes static methods and cannot be instantiated from
     * outside.
     */
    private MobileAds() {
    }

    /**
     * Passes a null listener, so no completion callback is supplied; otherwise the same as the
     * two-argument overload.
     */
    public static void initialize(Context context) {
        MobileAdsManager.e().g(context, null);
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        MobileAdsManager.e().g(context, listener);
    }

    /**
     * Under the f lock, c(context) runs before g.A1() is called; unlike the setters below there is
     * no null check on g first. A RemoteException is logged and swallowed.
     */
    public static void disableMediationAdapterInitialization(Context context) {
        MobileAdsManager mobileAdsManager = MobileAdsManager.e();
        synchronized (mobileAdsManager.f) {
            mobileAdsManager.c(context);
            try {
                mobileAdsManager.g.A1();
            } catch (RemoteException e) {
                AdLog.c("Unable to disable mediation adapter initialization.");
            }
        }
    }

    public static InitializationStatus getInitializationStatus() {
        return MobileAdsManager.e().d();
    }

    /**
     * Never returns null: both a null reply from g and a RemoteException produce an empty string.
     * The precondition with the initialize message is checked against g being set.
     */
    private static String getInternalVersion() {
        MobileAdsManager mobileAdsManager = MobileAdsManager.e();
        String version;
        synchronized (mobileAdsManager.f) {
            Preconditions.k("MobileAds.initialize() must be called prior to getting version string.", mobileAdsManager.g != null);
            try {
                version = mobileAdsManager.g.z1();
                if (version == null) {
                    version = "";
                }
            } catch (RemoteException e) {
                AdLog.d("Unable to get internal version.", e);
                return "";
            }
        }
        return version;
    }

    /**
     * Reads h without taking the f lock, while setRequestConfiguration writes it inside that lock.
     */
    public static RequestConfiguration getRequestConfiguration() {
        return MobileAdsManager.e().h;
    }

    public static Version getVersion() {
        MobileAdsManager.e();
        // TextUtils.split takes a regular expression, so the dot is escaped; "24.0.0" yields three
        // parts and Version(24, 0, 0).
        String[] split = TextUtils.split("24.0.0", "\\.");
        // A string that does not split into exactly three parts, or has a non-numeric part, falls
        // back to 0.0.0 instead of throwing.
        if (split.length != 3) {
            return new Version(0, 0, 0);
        }
        try {
            return new Version(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));
        } catch (NumberFormatException unused) {
            return new Version(0, 0, 0);
        }
    }

    /**
     * The listener may be null; it is only used when the remote call throws, where its a() is
     * invoked after logging.
     */
    public static void openAdInspector(Context context, v7.OnAdInspectorClosedListener listener) {
        MobileAdsManager mobileAdsManager = MobileAdsManager.e();
        synchronized (mobileAdsManager.f) {
            mobileAdsManager.c(context);
            try {
                mobileAdsManager.g.t5(new AdInspectorCallback());
            } catch (RemoteException e) {
                AdLog.c("Unable to open the ad inspector.");
                if (listener != null) {
                    listener.a();
                }
            }
        }
    }

    /**
     * Requires g to be set; the context is wrapped in ObjectWrapper for the remote call and
     * adUnitId is passed as is.
     */
    public static void openDebugMenu(Context context, String adUnitId) {
        MobileAdsManager mobileAdsManager = MobileAdsManager.e();
        synchronized (mobileAdsManager.f) {
            Preconditions.k("MobileAds.initialize() must be called prior to opening debug menu.", mobileAdsManager.g != null);
            try {
                mobileAdsManager.g.s6(new ObjectWrapper(context), adUnitId);
            } catch (RemoteException e) {
                AdLog.d("Unable to open debug menu.", e);
            }
        }
    }

    /**
     * Returns false only when the remote call throws; a completed call returns true whether
     * enabling or disabling.
     */
    public static boolean putPublisherFirstPartyIdEnabled(boolean enabled) {
        MobileAdsManager mobileAdsManager = MobileAdsManager.e();
        synchronized (mobileAdsManager.f) {
            Preconditions.k("MobileAds.initialize() must be called prior to enable/disable the publisher first-party ID.", mobileAdsManager.g != null);
            try {
                mobileAdsManager.g.u(enabled);
            } catch (RemoteException e) {
                AdLog.d("Unable to " + (enabled ? "enable" : "disable") + " the publisher first-party ID.", e);
                return false;
            }
        }
        return true;
    }

    /**
     * Must run on the main thread. Returns null if no QueryInfoGenerator is available for the
     * context, or if the remote call throws RemoteException or IllegalArgumentException; otherwise
     * the wrapped result is unwrapped and cast to CustomTabsSession.
     */
    public static CustomTabsSession registerCustomTabsSession(Context context, CustomTabsCallback customTabsCallback, String origin, CustomTabsClient customTabsSessionConfig) {
        MobileAdsManager.e();
        Preconditions.d("#008 Must be called on the main UI thread.");
        QueryInfoGenerator generator = QueryInfoGeneratorFactory.b(context);
        if (generator == null) {
            AdLog.c("Internal error, query info generator is null.");
            return null;
        }
        try {
            return (CustomTabsSession) ObjectWrapper.unwrap(generator.I0(new ObjectWrapper(context), new ObjectWrapper(customTabsCallback), origin, new ObjectWrapper(customTabsSessionConfig)));
        } catch (RemoteException | IllegalArgumentException e) {
            AdLog.d("Unable to register custom tabs session. Error: ", e);
            return null;
        }
    }

    /**
     * Only the adapter class's canonical name is sent, and getCanonicalName returns null for
     * anonymous and local classes. There is no null check on g here.
     */
    public static void registerRtbAdapter(Class<? extends RtbAdapter> cls) {
        MobileAdsManager mobileAdsManager = MobileAdsManager.e();
        synchronized (mobileAdsManager.f) {
            try {
                mobileAdsManager.g.J(cls.getCanonicalName());
            } catch (RemoteException e) {
                AdLog.d("Unable to register RtbAdapter", e);
            }
        }
    }

    /**
     * Main-thread only. A null WebView is logged and ignored, and the generator is built from the
     * WebView's own context.
     */
    public static void registerWebView(WebView webView) {
        MobileAdsManager.e();
        Preconditions.d("#008 Must be called on the main UI thread.");
        if (webView == null) {
            AdLog.c("The webview to be registered cannot be null.");
            return;
        }
        QueryInfoGenerator generator = QueryInfoGeneratorFactory.b(webView.getContext());
        if (generator == null) {
            AdLog.c("Internal error, query info generator is null.");
            return;
        }
        try {
            generator.C(new ObjectWrapper(webView));
        } catch (RemoteException e) {
            AdLog.d("", e);
        }
    }

    public static void setAppMuted(boolean muted) {
        MobileAdsManager mobileAdsManager = MobileAdsManager.e();
        synchronized (mobileAdsManager.f) {
            Preconditions.k("MobileAds.initialize() must be called prior to setting app muted state.", mobileAdsManager.g != null);
            try {
                mobileAdsManager.g.t6(muted);
            } catch (RemoteException e) {
                AdLog.d("Unable to set app mute state.", e);
            }
        }
    }

    public static void setAppVolume(float volume) {
        MobileAdsManager mobileAdsManager = MobileAdsManager.e();
        mobileAdsManager.getClass();
        boolean initialized = true;
        // The range check runs before the lock. Written as !(volume < 0) && volume <= 1, it
        // rejects NaN: !(NaN < 0) is true but NaN <= 1 is false. Example: 0.5 passes, 1.01 fails.
        Preconditions.a("The app volume must be a value between 0 and 1 inclusive.", !(volume < 0.0f) && volume <= 1.0f);
        synchronized (mobileAdsManager.f) {
            // initialized stays true unless g is null, so this precondition only fails before g is
            // set.
            if (mobileAdsManager.g == null) {
                initialized = false;
            }
            Preconditions.k("MobileAds.initialize() must be called prior to setting the app volume.", initialized);
            try {
                mobileAdsManager.g.h5(volume);
            } catch (RemoteException e) {
                AdLog.d("Unable to set app volume.", e);
            }
        }
    }

    /**
     * Same pattern as setAppMuted: require g under the f lock, forward the plugin string, log a
     * RemoteException.
     */
    private static void setPlugin(String plugin) {
        MobileAdsManager mobileAdsManager = MobileAdsManager.e();
        synchronized (mobileAdsManager.f) {
            Preconditions.k("MobileAds.initialize() must be called prior to setting the plugin.", mobileAdsManager.g != null);
            try {
                mobileAdsManager.g.y3(plugin);
            } catch (RemoteException e) {
                AdLog.d("Unable to set plugin.", e);
            }
        }
    }

    public static void setRequestConfiguration(RequestConfiguration requestConfiguration) {
        MobileAdsManager mobileAdsManager = MobileAdsManager.e();
        mobileAdsManager.getClass();
        // Null is rejected before the lock is taken.
        Preconditions.a("Null passed to setRequestConfiguration.", requestConfiguration != null);
        synchronized (mobileAdsManager.f) {
            // The new configuration replaces h under the f lock; nothing is forwarded to g from
            // this method.
            RequestConfiguration previousConfiguration = mobileAdsManager.h;
            mobileAdsManager.h = requestConfiguration;
            if (mobileAdsManager.g != null) {
                previousConfiguration.getClass();
                requestConfiguration.getClass();
            }
        }
    }

    /**
     * Runs in two phases: it validates the whole list and checks the resulting status, then, under
     * the b lock rather than f, turns each configuration into a PreloadRequest and sends the list
     * in one call.
     */
    public static void startPreload(Context context, List<m8.PreloadConfiguration> preloadConfigurationList, m8.PreloadCallback preloadCallback) {
        MobileAdsManager mobileAdsManager = MobileAdsManager.e();
        mobileAdsManager.getClass();
        Status status;
        boolean valid = false;
        Integer defaultCount = 0;
        HashSet hashSet = new HashSet();
        HashMap hashMap = new HashMap();
        // Count how often each format/ad unit combination occurs.
        for (m8.PreloadConfiguration preloadConfiguration : preloadConfigurationList) {
            // The key is built from the format b, a "#" separator and the field a; the map counts
            // how many configurations share each key.
            String key = AdUnitKeys.a(String.valueOf(preloadConfiguration.b), "#", preloadConfiguration.a);
            AdsHelper helper = AdsConstants.b;
            hashMap.put(key, Integer.valueOf((hashMap.containsKey(key) ? ((Integer) hashMap.get(key)).intValue() : 0) + 1));
        }
        // valid becomes true only when the iteration ends without finding a count above 1; on the
        // first duplicate the message is recorded and valid stays false. An empty list leaves
        // valid true.
        Iterator it = hashMap.entrySet().iterator();
        while (true) {
            if (!it.hasNext()) {
                valid = true;
                break;
            } else if (((Integer) ((Map.Entry) it.next()).getValue()).intValue() > 1) {
                hashSet.add("Preload configurations include duplicated ad unit IDs and ad format combinations");
                break;
            }
        }
        HashMap hashMap2 = new HashMap();
        for (m8.PreloadConfiguration preloadConfiguration2 : preloadConfigurationList) {
            AdFormat adFormat = preloadConfiguration2.b;
            // Formats outside MobileAdsManager.i are reported; supported ones are counted per
            // format with CountIncrementer and their d value must lie in 0..15. Example: d = 16
            // adds the "exceeds the maximum limit 15" message, d = -1 the "less than 0" one.
            if (!MobileAdsManager.i.contains(adFormat)) {
                hashSet.add("PreloadConfiguration ad format is not supported:".concat(String.valueOf(preloadConfiguration2.b)));
            } else {
                hashMap2.compute(adFormat, new CountIncrementer());
                int bufferSize = preloadConfiguration2.d;
                if (bufferSize > 15) {
                    Locale locale = Locale.US;
                    hashSet.add("Preload configurations' buffer size exceeds the maximum limit 15 for " + adFormat.name());
                } else if (bufferSize < 0) {
                    Locale locale2 = Locale.US;
                    hashSet.add("Preload configurations' buffer size less than 0 for " + adFormat.name());
                } else {
                    // Only a fully valid entry skips the valid = false below; every other path
                    // through this loop clears it.
                    continue;
                }
            }
            valid = false;
        }
        // Maximum number of configurations allowed per ad format.
        AdFormat adFormat2 = AdFormat.APP_OPEN_AD;
        Flag flag = Flags.C4;
        AdFlags adFlags = AdFlags.d;
        // Per-format caps on how many configurations are allowed, read from flags C4, A4 and B4
        // for app open, interstitial and rewarded.
        Map.Entry[] entryArr = {new AbstractMap.SimpleEntry(adFormat2, (Integer) adFlags.c.a(flag)), new AbstractMap.SimpleEntry(AdFormat.INTERSTITIAL, (Integer) adFlags.c.a(Flags.A4)), new AbstractMap.SimpleEntry(AdFormat.REWARDED, (Integer) adFlags.c.a(Flags.B4))};
        HashMap hashMap3 = new HashMap(3);
        // The three keys are distinct formats, so the duplicate-key branch is not reached;
        // requireNonNull throws if a flag yields null.
        for (int i2 = 0; i2 < 3; i2++) {
            Map.Entry entry = entryArr[i2];
            Object key = entry.getKey();
            Objects.requireNonNull(key);
            Object value = entry.getValue();
            Objects.requireNonNull(value);
            Object put = hashMap3.put(key, value);
            if (put != null) {
                throw new IllegalArgumentException("duplicate key: " + key);
            }
        }
        Map unmodifiableMap = Collections.unmodifiableMap(hashMap3);
        for (Map.Entry entry2 : (Set<Map.Entry>) hashMap2.entrySet()) {
            AdFormat adFormat3 = (AdFormat) entry2.getKey();
            int intValue = ((Integer) entry2.getValue()).intValue();
            AdsHelper helper2 = AdsConstants.b;
            // Formats with no cap entry use defaultCount, which is 0. Example: four interstitial
            // configurations against a cap of 3 add "exceeds the maximum limit 3 for
            // INTERSTITIAL".
            Integer limit = unmodifiableMap.containsKey(adFormat3) ? (Integer) unmodifiableMap.get(adFormat3) : defaultCount;
            if (intValue > limit.intValue()) {
                Locale locale3 = Locale.US;
                hashSet.add("Preload configurations' size exceeds the maximum limit " + limit + " for " + adFormat3.name());
                valid = false;
            }
        }
        // Messages come from a HashSet, so identical ones appear once and their order is not
        // fixed; they are joined with ", " and no trailing separator.
        if (!valid) {
            StringBuilder sb = new StringBuilder();
            Iterator it2 = hashSet.iterator();
            while (it2.hasNext()) {
                sb.append((String) it2.next());
                if (it2.hasNext()) {
                    sb.append(", ");
                }
            }
            String message = sb.toString();
            AdLog.c(message);
            // Failure builds a Status with code 13 and the joined message; success uses
            // Status.RESULT_SUCCESS.
            status = new Status(13, message);
        } else {
            status = Status.RESULT_SUCCESS;
        }
        String str = status.getStatusMessage();
        // The condition is true only for status codes at or below 0, so the code 13 used for
        // failure makes it false, with the joined message (or "" if none) as the text.
        Preconditions.a(str == null ? "" : str, status.getStatusCode() <= 0);

        Flags.a(context);
        synchronized (mobileAdsManager.b) {
            ArrayList arrayList = new ArrayList();
            for (m8.PreloadConfiguration preloadConfiguration3 : preloadConfigurationList) {
                AdRequestParams requestParams = AdRequestParamsFactory.a(context, preloadConfiguration3.c.a);
                // Every request built here carries is_sdk_preload set to true in requestParams.c.
                requestParams.c.putBoolean("is_sdk_preload", true);
                int bufferSize = preloadConfiguration3.d;
                // A buffer size of zero or less is replaced by a per-format default: flag F for
                // ordinal 1, G for ordinal 2, E for ordinal 5, and 1 for every other ordinal.
                if (bufferSize <= 0) {
                    int ordinal = preloadConfiguration3.b.ordinal();
                    if (ordinal == 1) {
                        bufferSize = ((Integer) AdFlags.d.c.a(Flags.F)).intValue();
                    } else if (ordinal == 2) {
                        bufferSize = ((Integer) AdFlags.d.c.a(Flags.G)).intValue();
                    } else if (ordinal != 5) {
                        bufferSize = 1;
                    } else {
                        bufferSize = ((Integer) AdFlags.d.c.a(Flags.E)).intValue();
                    }
                }
                // max is the format's upper-bound flag (C, D or B for ordinals 1, 2 and 5;
                // otherwise 1), clamped into 1..15.
                int max = Math.max(Math.min(preloadConfiguration3.b.ordinal() != 1 ? preloadConfiguration3.b.ordinal() != 2 ? preloadConfiguration3.b.ordinal() != 5 ? 1 : ((Integer) AdFlags.d.c.a(Flags.B)).intValue() : ((Integer) AdFlags.d.c.a(Flags.D)).intValue() : ((Integer) AdFlags.d.c.a(Flags.C)).intValue(), 15), 1);
                // min is the format's lower-bound flag (I, J or H for ordinals 1, 2 and 5;
                // otherwise 1), never above max.
                int min = Math.min(preloadConfiguration3.b.ordinal() != 1 ? preloadConfiguration3.b.ordinal() != 2 ? preloadConfiguration3.b.ordinal() != 5 ? 1 : ((Integer) AdFlags.d.c.a(Flags.H)).intValue() : ((Integer) AdFlags.d.c.a(Flags.J)).intValue() : ((Integer) AdFlags.d.c.a(Flags.I)).intValue(), max);
                // The buffer size is clamped into [min, max]. Example: size 8 with max 5 and min 2
                // gives min(8, 5) = 5, then max(5, 2) = 5; size 1 gives max(1, 2) = 2. For any
                // other ordinal both bounds are 1, so the result is 1.
                arrayList.add(new PreloadRequest(preloadConfiguration3.a, preloadConfiguration3.b.a, requestParams, Math.max(Math.min(bufferSize, max), min)));
            }
            try {
                // All requests go in a single remote call, with the callback wrapped in a
                // PreloadCallbackStub carrying the IAdPreloadCallback descriptor string. A
                // RemoteException is only logged; this method does not invoke the callback itself.
                PreloadServiceProvider.a(context).t3(arrayList, new PreloadCallbackStub("com.google.android.gms.ads.internal.client.IAdPreloadCallback", preloadCallback));
            } catch (RemoteException e) {
                AdLog.d("Unable to start preload.", e);
            }
        }
    }
}
