/*
 * Three optional image-load callbacks, each a no-op by default, so implementers override only the
 * ones they need.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface DrawableCallbacks {
    public default void onLoadStarted(Drawable drawable) {
    }

    public default void onLoadFailed(Drawable drawable) {
    }

    public default void onLoadCleared(Drawable drawable) {
    }
}
