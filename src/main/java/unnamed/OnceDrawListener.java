package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class OnceDrawListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {

    public ViewTreeObserver observer;
    public final View view;
    public final Runnable action;

    public OnceDrawListener(View view, Runnable runnable) {
        this.view = view;
        this.observer = view.getViewTreeObserver();
        this.action = runnable;
    }

    public static void attach(View view, Runnable runnable) {
        if (view == null) {
            DispatchAdapter.throwNull("view == null");
        } else {
            OnceDrawListener listener = new OnceDrawListener(view, runnable);
            view.getViewTreeObserver().addOnPreDrawListener(listener);
            view.addOnAttachStateChangeListener(listener);
        }
    }

    @Override
    public final boolean onPreDraw() {
        boolean alive = this.observer.isAlive();
        View view = this.view;
        if (alive) {
            this.observer.removeOnPreDrawListener(this);
        } else {
            view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        view.removeOnAttachStateChangeListener(this);
        this.action.run();
        return true;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        this.observer = view.getViewTreeObserver();
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        boolean alive = this.observer.isAlive();
        View displayedView = this.view;
        if (alive) {
            this.observer.removeOnPreDrawListener(this);
        } else {
            displayedView.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        displayedView.removeOnAttachStateChangeListener(this);
    }
}
