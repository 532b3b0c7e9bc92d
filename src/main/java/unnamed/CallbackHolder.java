package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Holds the callback that a later result goes to, and that result: the binder sets callback under
 * the holder's monitor (SubtitleCueBuilder.bindView), and a posted task hands value to it
 * (TaskRunner4 kind 0). With no callback set, the result is dropped.
 */
public class CallbackHolder {
    public Function1 callback;
    public Object value;
    /** The listener an app-open ad shows with (AppOpenAdImpl.showAd sets it). */
    public final java.util.concurrent.atomic.AtomicReference<Object> reference = new java.util.concurrent.atomic.AtomicReference<>();

    public void dispatch(Object result) {
        Function1 target;
        synchronized (this) {
            target = this.callback;
        }
        if (target != null) {
            target.invoke(result);
        }
    }
}
