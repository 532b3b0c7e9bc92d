/*
 * Holds up to four arguments and a kind, and run casts them to the types that kind needs and makes
 * a single call. Kind 0 works on a fullscreen ad with an activity, context and extra object. Kind
 * 1 sends a request using the two parts of a key plus settings and a listener. Kind 2, and any
 * other value, handles an adapter with its container, lifecycle and activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;

public final class TaskRunnable4 implements Runnable {
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final int kind;

    /**
     * Stores the activity in secondArg and the container in thirdArg, a different order from the
     * parameters.
     */
    public TaskRunnable4(com.applovin.impl.mediation.h adapter, ViewGroup container, androidx.lifecycle.Lifecycle lifecycle, Activity activity) {
        this.kind = 2;
        this.firstArg = adapter;
        this.thirdArg = container;
        this.fourthArg = lifecycle;
        this.secondArg = activity;
    }

    public TaskRunnable4(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    @Override
    public final void run() {
        int k = this.kind;
        Object first = this.firstArg;
        Object second = this.secondArg;
        Object third = this.thirdArg;
        Object fourth = this.fourthArg;
        switch (k) {
            case 0:
                MaxFullscreenAdImpl.r((MaxFullscreenAdImpl) first, (Activity) second, (Context) third, (com.applovin.impl.i) fourth);
                return;
            case 1:
                RequestSender.Key key = (RequestSender.Key) first;
                RequestSender requestSender = (RequestSender) second;
                Settings2 settings = (Settings2) third;
                Listener2 listener = (Listener2) fourth;
                requestSender.send(key.first, key.second, settings, listener);
                return;
            default:
                // Reads third, fourth and second so the call gets container, lifecycle and
                // activity in the order the typed constructor took them.
                com.applovin.impl.mediation.h.a((com.applovin.impl.mediation.h) first, (ViewGroup) third, (androidx.lifecycle.Lifecycle) fourth, (Activity) second);
                return;
        }
    }
}
