/*
 * Attaches layout listeners once: the global listener goes on the activity window's decor view
 * observer, then a ViewObserverBinding of both listeners registers itself on its view's observer.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import java.lang.ref.WeakReference;

public final class LayoutWatcher {
    public boolean attached;
    public boolean visible;
    public boolean resumed;
    public Activity activity;
    public final LayoutListener viewListener;
    public final LayoutListener globalListener;

    public LayoutWatcher(Activity activity, LayoutListener viewListener, LayoutListener globalListener) {
        this.activity = activity;
        this.viewListener = viewListener;
        this.globalListener = globalListener;
    }

    public final void attach() {
        if (!attached) {
            Activity activity = this.activity;
            ViewTreeObserver observer = null;
            LayoutListener globalListener = this.globalListener;
            // A missing activity, window or decor view just skips the window registration without
            // failing.
            if (activity != null) {
                Window window = activity.getWindow();
                View decorView;
                ViewTreeObserver windowObserver;
                if (window != null && (decorView = window.getDecorView()) != null) {
                    windowObserver = decorView.getViewTreeObserver();
                } else {
                    windowObserver = null;
                }
                if (windowObserver != null) {
                    windowObserver.addOnGlobalLayoutListener(globalListener);
                }
            }
            LayoutMonitor layoutMonitor = App.instance.layoutMonitor;
            ViewObserverBinding binding = new ViewObserverBinding(viewListener, globalListener);
            // The binding's viewRef must be a WeakReference; a collected view, or an observer that
            // is no longer alive, skips the binding's registration.
            View view = (View) ((WeakReference) binding.viewRef).get();
            if (view != null) {
                ViewTreeObserver viewObserver = view.getViewTreeObserver();
                if (viewObserver != null && viewObserver.isAlive()) {
                    observer = viewObserver;
                }
            }
            if (observer != null) {
                binding.register(observer);
            }
            // Set even when nothing was registered, so any later attach call does nothing.
            attached = true;
        }
    }
}
