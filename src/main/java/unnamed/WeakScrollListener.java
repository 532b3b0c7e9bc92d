/*
 * Scroll listener that forwards each event to a listener held only weakly, so registering it does
 * not keep that listener alive. Once the listener is collected, the next event unregisters this
 * wrapper from the view's observer.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public final class WeakScrollListener extends BaseReader implements ViewTreeObserver.OnScrollChangedListener {
    public final WeakReference listenerRef;

    public WeakScrollListener(View view, ViewTreeObserver.OnScrollChangedListener onScrollChangedListener) {
        super(view);
        this.listenerRef = new WeakReference(onScrollChangedListener);
    }

    @Override // unnamed.BaseReader
    public final void attach(ViewTreeObserver viewTreeObserver) {
        viewTreeObserver.addOnScrollChangedListener(this);
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        ViewTreeObserver.OnScrollChangedListener onScrollChangedListener = (ViewTreeObserver.OnScrollChangedListener) this.listenerRef.get();
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged();
            return;
        }
        // If the view is gone too, nothing is removed and the wrapper stays registered.
        View view = (View) ((WeakReference) this.viewReference).get();
        ViewTreeObserver viewTreeObserver = null;
        if (view != null) {
            ViewTreeObserver viewTreeObserver2 = view.getViewTreeObserver();
            // Removing from an observer that is no longer alive throws IllegalStateException,
            // hence the isAlive check.
            if (viewTreeObserver2 != null && viewTreeObserver2.isAlive()) {
                viewTreeObserver = viewTreeObserver2;
            }
        }
        if (viewTreeObserver != null) {
            viewTreeObserver.removeOnScrollChangedListener(this);
        }
    }
}
