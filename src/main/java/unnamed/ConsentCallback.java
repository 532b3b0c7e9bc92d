/*
 * Adapter carrying two untyped objects, target and arg, for three unrelated callback interfaces;
 * each callback casts them to the types it needs, so an instance only works for the callback whose
 * types it was built with.
 */
package unnamed;

import android.app.Activity;

import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentCallback implements ListenerSet2.Action, UserMessagingPlatform.OnConsentFormLoadSuccessListener, com.applovin.impl.d.b {
    public final Object target;
    public final Object arg;

    public ConsentCallback(Object target, Object arg) {
        super();
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void a(Activity activity) {
        com.applovin.impl.q.b((com.applovin.impl.n) this.target, (com.applovin.impl.sdk.l) this.arg,
                (MaxDebuggerAdUnitWaterfallsListActivity) activity);
    }

    @Override
    public void invoke(Object listenerObject) {
        // target goes to the listener first and arg second, with the fixed reason value 1.
        Player.PositionInfo first = (Player.PositionInfo) this.target;
        Player.PositionInfo second = (Player.PositionInfo) this.arg;
        Player.Listener listener = (Player.Listener) listenerObject;
        listener.getClass();
        listener.onPositionDiscontinuity(1, first, second);
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm form) {
        com.applovin.impl.privacy.cmp.a.d((com.applovin.impl.privacy.cmp.a) this.target,
                (com.applovin.impl.privacy.cmp.a.a_2) this.arg, form);
    }
}
