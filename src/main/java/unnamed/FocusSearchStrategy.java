package unnamed;

import android.view.View;

import com.rubensousa.dpadrecyclerview.DpadRecyclerView;

/**
 * Interface for finding the next focusable view in the RecyclerView
 */
public interface FocusSearchStrategy {

    View findNextFocus(DpadRecyclerView rv, View currentFocus, int direction, int orientation);

}
