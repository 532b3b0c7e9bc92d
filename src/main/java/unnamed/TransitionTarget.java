package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * An image request's target that a transition can animate: it shows one drawable at a time on its
 * view; a finished load, good or failed, replaces that drawable.
 */
public interface TransitionTarget extends DrawableCallbacks {
    View getView();

    Drawable getDrawable();

    void setDrawable(Drawable drawable);

    default void onSuccess(Drawable drawable) {
        setDrawable(drawable);
    }

    default void onError(Drawable drawable) {
        setDrawable(drawable);
    }
}
