package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Hands a resolved card's item to its callback and listener on the main thread (ActionTask kind 5).
 * When the policy ties it to an activity that is gone or finishing, nothing is delivered; a null
 * item is a failed resolve.
 */
public final class ResultDelivery implements Runnable {
    public final WeakReference<Activity> reference;
    public final ResultCallback callback;
    public final ItemPolicy policy;
    public final VodItem item;
    public final KtFunction1 listener;

    public ResultDelivery(WeakReference reference, ResultCallback callback, ItemPolicy policy, VodItem item, KtFunction1 listener) {
        this.reference = reference;
        this.callback = callback;
        this.policy = policy;
        this.item = item;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (policy != null && policy.activity != null) {
            Activity activity = reference.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }
        }
        if (callback != null) {
            if (item != null) {
                callback.onSuccess(item);
            } else {
                callback.onFailure(new IllegalStateException("the card's item could not be resolved"));
            }
        }
        if (listener != null) {
            listener.invoke(item);
        }
    }
}
