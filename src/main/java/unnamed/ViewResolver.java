package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * An image request's size taken from a view (ViewWrapper): the view itself, and whether its
 * padding is taken off the size. ImageRequest's builder reads the view back from an explicitly set
 * resolver to pick the scale type. getSize reads the size once the view is laid out; until then
 * a PreDrawSizeListener waits for it.
 */
public interface ViewResolver<T extends View> extends SizeResolver {
    T getView();

    boolean isEnabled();

    /**
     * The size resolver's suspending call: the view's size at once when it is laid out, else the
     * call suspends until a PreDrawSizeListener on the view's tree observer sees both sides known
     * and resumes it with them (the listener then takes itself off).
     */
    @Override
    default Object apply(KtContinuation continuation) {
        TargetSize size = getSize();
        if (size != null) {
            return size;
        }
        KtContinuation delegate = continuation instanceof InterceptedContinuation
                ? ((InterceptedContinuation) continuation).intercepted() : continuation;
        CompletableState state = new CompletableState(delegate);
        ViewTreeObserver observer = getView().getViewTreeObserver();
        observer.addOnPreDrawListener(new PreDrawSizeListener(this, observer, state));
        return kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    /** The view's size, or null while either side is still unknown (not laid out yet). */
    default TargetSize getSize() {
        T view = getView();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        Dimension width = getDimension(params != null ? params.width : -1, view.getWidth(),
                isEnabled() ? view.getPaddingLeft() + view.getPaddingRight() : 0);
        if (width == null) {
            return null;
        }
        Dimension height = getDimension(params != null ? params.height : -1, view.getHeight(),
                isEnabled() ? view.getPaddingTop() + view.getPaddingBottom() : 0);
        if (height == null) {
            return null;
        }
        return new TargetSize(width, height);
    }

    /**
     * A wrap-content side is undefined; else the layout size, else the measured size, less the
     * padding, whichever is positive first; null when neither is.
     */
    static Dimension getDimension(int paramSize, int viewSize, int paddingSize) {
        if (paramSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return Dimension.Undefined.INSTANCE;
        }
        int insetParamSize = paramSize - paddingSize;
        if (insetParamSize > 0) {
            return new Dimension.Pixels(insetParamSize);
        }
        int insetViewSize = viewSize - paddingSize;
        if (insetViewSize > 0) {
            return new Dimension.Pixels(insetViewSize);
        }
        return null;
    }

    /** Removes the listener from the given observer, or from the view's current one once that died. */
    default void removeOnPreDrawListener(ViewTreeObserver observer, ViewTreeObserver.OnPreDrawListener listener) {
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(listener);
        } else {
            getView().getViewTreeObserver().removeOnPreDrawListener(listener);
        }
    }
}
