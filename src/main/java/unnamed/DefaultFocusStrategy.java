package unnamed;

import android.view.FocusFinder;
import android.view.View;

import com.rubensousa.dpadrecyclerview.DpadRecyclerView;

/**
 * The pivot layout's plain focus search: the next focus is the view the platform's focus finder
 * picks in the key's direction (FocusNavigator's wrap-around is the other strategy).
 */
public final class DefaultFocusStrategy implements FocusSearchStrategy {
    public final PivotHelper helper;
    public final StreamState config;

    public DefaultFocusStrategy(PivotHelper helper, StreamState config) {
        this.helper = helper;
        this.config = config;
    }

    @Override
    public final View findNextFocus(DpadRecyclerView view, View currentFocus, int focusedIndex, int direction) {
        return FocusFinder.getInstance().findNextFocus(view, currentFocus, direction);
    }
}
