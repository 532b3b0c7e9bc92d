/*
 * Disposable bound to a view that disposes the view's request manager only while this object is
 * still that manager's current request.
 */
package unnamed;

import android.view.View;

public final class ViewDisposable implements ImageDisposable {
    public final View view;
    public volatile AsyncCoroutine observer;

    public ViewDisposable(View view, AsyncCoroutine observer) {
        this.view = view;
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        ViewTargetRequestManager requestManagerFor = BitmapConfigs.requestManagerOf(this.view);
        boolean replaced;
        synchronized (requestManagerFor) {
            // Compared under the manager's lock; if another request has replaced this one, dispose
            // does nothing.
            replaced = this != requestManagerFor.request;
        }
        if (replaced) {
            return;
        }
        // The manager is looked up again for the view rather than reusing the earlier reference.
        BitmapConfigs.requestManagerOf(this.view).dispose();
    }
}
