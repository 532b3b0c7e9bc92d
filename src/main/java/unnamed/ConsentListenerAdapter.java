/*
 * Holds three untyped objects and serves three callback interfaces. Whichever callback fires casts
 * those objects to the types its target needs and passes them, with the callback's own arguments,
 * to one static method in the AppLovin SDK. If the stored objects do not fit the callback that
 * fires, the cast throws ClassCastException.
 */
package unnamed;

import android.app.Activity;

import com.applovin.mediation.MaxDebuggerWaterfallSegmentsActivity;
import com.applovin.sdk.AppLovinPostbackListener;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentListenerAdapter
        implements UserMessagingPlatform.OnConsentFormLoadFailureListener,
        com.applovin.impl.d.b,
        com.applovin.impl.x4.b
{
    public final Object first;
    public final Object second;
    public final Object third;

    public ConsentListenerAdapter(Object a, Object b, Object c) {
        this.first  = a;
        this.second = b;
        this.third  = c;
    }

    @Override
    public void a(Activity activity) {
        com.applovin.impl.p.b(
                (com.applovin.impl.n) this.first,
                (com.applovin.impl.n2) this.second,
                (com.applovin.impl.sdk.l) this.third,
                (MaxDebuggerWaterfallSegmentsActivity) activity
        );
    }

    @Override
    public void a(boolean granted, Object dataObj, Object payloadObj) {
        com.applovin.impl.s8.c(
                (com.applovin.impl.s8) this.first,
                (AppLovinPostbackListener) this.second,
                (String) this.third,
                granted,
                (String) dataObj,
                (String) payloadObj
        );
    }

    @Override
    public void onConsentFormLoadFailure(FormError error) {
        com.applovin.impl.privacy.cmp.a.c(
                (com.applovin.impl.privacy.cmp.a) this.first,
                (com.applovin.impl.privacy.cmp.a.a_2) this.second,
                (FormError) this.third,
                error
        );
    }
}
