package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

/** Hooks on a view's life in its window: run when it is attached, detached or laid out at a new size. */
public final class ViewHooks {
    /** The instance whose setListener sets a view's insets listener (ProgrammeDetailDialog). */
    public static final ViewHooks impl = new ViewHooks();

    private ViewHooks() {
    }

    /** The listener hears the window insets that reach the view (ViewCompat's insets hook). */
    public void setListener(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }

    /** The observer hears when the view is taken out of its window (and put back). */
    public static void observeRemoval(View view, View.OnAttachStateChangeListener observer) {
        view.addOnAttachStateChangeListener(observer);
    }

    /** The observer hears every focus change in the view's window while the view is attached. */
    public static void observe(View view, ViewTreeObserver.OnGlobalFocusChangeListener observer) {
        TreeObserverListeners.addGlobalFocusListener(view, observer);
    }

    /** The observer hears the view's window gain or lose focus while the view is attached. */
    public static void observeChanges(View view, ViewTreeObserver.OnWindowFocusChangeListener observer) {
        TreeObserverListeners.addWindowFocusListener(view, observer);
    }

    public static void addAttachHook(View view, final Runnable hook) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                hook.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public static void addDetachHook(View view, final Runnable hook) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                hook.run();
            }
        });
    }

    public static void addLayoutHook(View view, final Runnable hook) {
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                // Only a new size calls for a new layout of the content.
                if (r - l != or - ol || b - t != ob - ot) {
                    hook.run();
                }
            }
        });
    }
}
