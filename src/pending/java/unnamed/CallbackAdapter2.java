/*
 * One object implementing several callback interfaces. Each method casts target to the single type
 * it needs, so only the methods matching the target an instance was built with can work. kind is
 * read only by invoke. The two-argument list constructor stores the list as target with kind 0.
 */
package unnamed;

import android.view.Display;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;

import java.util.Iterator;
import java.util.List;

public final class CallbackAdapter2 implements zk2.a, wz1, xs2.f, tm, lo4.a, com.applovin.impl.x4.b {
    public final int kind;
    public final Object target;

    public CallbackAdapter2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public CallbackAdapter2(oc.a source, List list) {
        this.kind = 0;
        this.target = list;
    }

    /**
     * Scores a codec against the target Format: 1 if codecInfo.c(format) returns true, 0 if it
     * returns false, and -1 if it throws xs2.b.
     */
    @Override
    public int a(Object input) {
        com.google.android.exoplayer2.Format format =  (com.google.android.exoplayer2.Format) this.target;
        ns2 codecInfo = (ns2) input;
        boolean call;
        try {
            call = codecInfo.c(format);
        } catch (xs2.b unused) {
            return -1;
        }
        if (call) {
            return 1;
        }

        return 0;
    }

    @Override
    public void a(boolean flag, Object first, Object second) {
        com.applovin.impl.y1 owner = (com.applovin.impl.y1) this.target;
        com.applovin.impl.y1.l(owner, flag, (Void) first, (Void) second);
    }

    @Override
    public Object apply(Object o) {
        AppLovinNativeAdImpl source = (AppLovinNativeAdImpl) this.target;
        return AppLovinNativeAdImpl.a(source, (com.applovin.impl.n5) o);
    }

    public  void updateRefreshRate(Display display) {
        n25 helper = (n25) this.target;
        long frameDurationNs;
        // Throws NullPointerException here if target is null.
        helper.getClass();
        if (display != null) {
            // Frame period in nanoseconds and 80% of it. For example, 60 Hz gives 16666666 and
            // 13333332 after integer truncation.
            frameDurationNs =  (long) ((1.0E9d) / ((double) display.getRefreshRate()));
            helper.j = frameDurationNs;
            helper.k = (frameDurationNs * 80) / 100;
            return;
        }
        ExoLog.logWarning("VideoFrameReleaseHelper", "Unable to query display refresh rate");
        // Without a display, both fields get Long.MIN_VALUE + 1.
        helper.j = -9223372036854775807L;
        helper.k = -9223372036854775807L;
    }

    /**
     * Builds a request from response.a.b() and sets a Proxy-Authorization header from jm0.a
     * applied to the pair's first and second strings.
     */
    @Override
    public  rx3 c(m04 route, yy3 response) {
        SerializablePair credentials = (SerializablePair) this.target;
        rx3.a builder = response.a.b();
        String auth = jm0.a((String) credentials.a,(String) credentials.b);
        builder.c.f("Proxy-Authorization",auth);
        return builder.a();
    }

    /**
     * Passes each purchase to billing.g only when the response code is 0 and the list is not null;
     * any other result is dropped.
     */
    public void processPurchases(com.android.billingclient.api.BillingResult result, List list) {
        mu billing = (mu) this.target;
        if (result.getResponseCode() == 0 && list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                bp3 purchase = (bp3) it.next();
                billing.g(purchase);
            }
        }
    }

    @Override
    public Object execute() {
        vp1 store = (vp1) target;
        return store.c();
    }

    /**
     * Kind 0 only checks that the listener is not null. Any other kind calls J on the listener
     * with the h00 target's r field.
     */
    @Override
    public void invoke(Object listener) {
        switch (kind){
            case 0:{
                ((oc)listener).getClass();
                break;
            }

            default:
            {
                h00 source = (h00) this.target;
                ((pd3.b) listener).J(source.r);
            }
        }

    }
}
