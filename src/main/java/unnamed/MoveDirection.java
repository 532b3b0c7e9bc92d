package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A focus move in a pivot (D-pad) list: rows run along the scroll axis, columns across it
 * (FocusNavigator finds the next view for each).
 */
public enum MoveDirection {
    PREVIOUS_ROW,
    NEXT_ROW,
    PREVIOUS_COLUMN,
    NEXT_COLUMN;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * The move that a View.FOCUS_* direction makes in a list of the given orientation; a
         * reversed layout swaps the row moves. Null for a direction that is no arrow.
         */
        public MoveDirection from(int direction, int orientation, boolean reverseLayout) {
            boolean vertical = orientation == RecyclerView.VERTICAL;
            int back = vertical ? View.FOCUS_UP : View.FOCUS_LEFT;
            int ahead = vertical ? View.FOCUS_DOWN : View.FOCUS_RIGHT;
            int across = vertical ? View.FOCUS_LEFT : View.FOCUS_UP;
            int acrossAhead = vertical ? View.FOCUS_RIGHT : View.FOCUS_DOWN;
            if (direction == back) {
                return reverseLayout ? NEXT_ROW : PREVIOUS_ROW;
            }
            if (direction == ahead) {
                return reverseLayout ? PREVIOUS_ROW : NEXT_ROW;
            }
            if (direction == across) {
                return PREVIOUS_COLUMN;
            }
            if (direction == acrossAhead) {
                return NEXT_COLUMN;
            }
            return null;
        }
    }
}
