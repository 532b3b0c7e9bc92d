package unnamed;

import android.view.View;

/** A grid of focusable views, and the navigator that moves focus inside it. */
public final class FocusGrid {
    public final View view;

    public FocusGrid(View view) {
        this.view = view;
    }

    public static final class Navigator {
        /** Whether the grid runs right to left, so that left and right swap. */
        public final boolean mirrored;
        public final FocusGrid grid;

        public Navigator(FocusGrid grid, boolean mirrored) {
            this.grid = grid;
            this.mirrored = mirrored;
        }

        /** Whether focus can still move inside the grid (some child of it holds focus). */
        public boolean canMove() {
            View focused = grid.view.findFocus();
            return focused != null && focused != grid.view;
        }
    }
}
