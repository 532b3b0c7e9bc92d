package unnamed;

import android.view.View;

/**
 * An image request's size taken from a view (ViewWrapper): the view itself, and whether its
 * padding is taken off the size. ImageRequest's builder reads the view back from an explicitly set
 * resolver to pick the scale type.
 */
public interface ViewResolver<T extends View> {
    T getView();

    boolean isEnabled();
}
