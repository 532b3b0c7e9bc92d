package unnamed;

import android.graphics.Rect;

/** Reports a view's new bounds to a BoundsListener. */
public final class BoundsEvent {
    public final Rect bounds;

    public BoundsEvent(Rect bounds) {
        this.bounds = bounds;
    }
}
