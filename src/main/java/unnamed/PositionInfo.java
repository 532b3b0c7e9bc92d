package unnamed;

import android.graphics.Rect;

/** Reports a view's new position (its bounds) to a PositionListener. */
public final class PositionInfo {
    public final Rect bounds;

    public PositionInfo(Rect bounds) {
        this.bounds = bounds;
    }
}
