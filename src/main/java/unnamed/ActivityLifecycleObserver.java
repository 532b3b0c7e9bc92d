/*
 * Tears down activity state when the observed lifecycle reaches ON_DESTROY and ignores every other
 * event. The host activity is fixed at construction. On destroy it drops the context kept by the
 * host's context helper, clears the view model store unless a configuration change is under way,
 * and detaches the drawn executor from the decor view.
 */
package unnamed;

import android.app.Activity;

public final class ActivityLifecycleObserver implements RequestHandler {
    public final BaseActivity2 host;

    @Override
    public final void handleRequest(androidx.lifecycle.LifecycleOwner owner, androidx.lifecycle.Lifecycle.Event event) {
        BaseActivity2 host = this.host;

        if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
            host.contextHelper.context = null;
            // The store is kept during a configuration change so that view models survive into the
            // recreated activity.
            if (!host.isChangingConfigurations()) {
                host.getViewModelStore().clear();
            }
            BaseActivity2.DrawnExecutor drawnExecutor = host.drawnExecutor;
            Activity activity = host;
            // The executor is registered in two ways, as a posted callback and as a draw listener,
            // so it is removed from both.
            activity.getWindow().getDecorView().removeCallbacks(drawnExecutor);
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(drawnExecutor);
        }
    }

    public ActivityLifecycleObserver(BaseActivity2 home2Activity) {
        this.host = home2Activity;
    }
}
