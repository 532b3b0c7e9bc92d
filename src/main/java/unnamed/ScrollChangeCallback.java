package unnamed;

import android.view.ViewTreeObserver;

/** Removes a scroll listener from a view's tree observer when the view detaches. */
public final class ScrollChangeCallback implements UnaryFunction<ViewTreeObserver, UnitObject> {
    public final int kind;
    public final ViewTreeObserver.OnScrollChangedListener listener;

    public ScrollChangeCallback(int kind, ViewTreeObserver.OnScrollChangedListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final UnitObject invoke(ViewTreeObserver observer) {
        observer.removeOnScrollChangedListener(listener);
        return UnitObject.instance;
    }
}
