package unnamed;

import android.view.ViewTreeObserver;

/** Registers a scroll listener on a view's tree observer once the view is attached. */
public final class ScrollSizeCallback implements UnaryFunction<ViewTreeObserver, UnitObject> {
    public final int kind;
    public final ViewTreeObserver.OnScrollChangedListener listener;

    public ScrollSizeCallback(int kind, ViewTreeObserver.OnScrollChangedListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final UnitObject invoke(ViewTreeObserver observer) {
        observer.addOnScrollChangedListener(listener);
        return UnitObject.instance;
    }
}
