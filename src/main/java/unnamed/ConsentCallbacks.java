/*
 * One adapter serves three callback interfaces around a single captured target, and each callback
 * casts that target to the type it expects. An instance therefore only works through the interface
 * that matches the object it was built with; the others would fail on the cast.
 */
package unnamed;

import com.applovin.shadow.okhttp3.Call;
import com.applovin.shadow.okhttp3.EventListener;
import com.applovin.shadow.okhttp3.internal.Util;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentCallbacks implements UserMessagingPlatform.OnConsentFormLoadFailureListener, EventListener.Factory, Transformer {

    public final Object target;

    public ConsentCallbacks(Object target) {
        this.target = target;
    }

    @Override
    public Object apply(Object t) {
        return com.applovin.impl.sdk.ad.b.B((com.applovin.impl.sdk.ad.b)target, (com.applovin.impl.n5)t);
    }

    @Override
    public EventListener create(Call call) {
        return Util.a((EventListener)target, call);
    }

    @Override
    public void onConsentFormLoadFailure(FormError error) {
        ConsentState state = (ConsentState) target;
        SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
        // A failed consent form load only sets the flag on the captured state, and the error
        // object itself is not kept.
        state.loadFailed = true;
    }
}
