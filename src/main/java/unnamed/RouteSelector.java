package unnamed;

import android.content.IntentFilter;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The media routes a caller asks for, as a list of control categories: a route matches when one of
 * its control filters has one of them.
 */
public final class RouteSelector {
    public static final String KEY_CONTROL_CATEGORIES = "controlCategories";

    public final List<String> controlCategories;

    public RouteSelector(List<String> controlCategories) {
        this.controlCategories = controlCategories != null ? new ArrayList<>(controlCategories) : Collections.<String>emptyList();
    }

    /** The selector a bundle carries, or null for none. */
    public static RouteSelector fromBundle(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        return new RouteSelector(bundle.getStringArrayList(KEY_CONTROL_CATEGORIES));
    }

    public boolean matchesControlFilters(List<IntentFilter> filters) {
        if (filters == null) {
            return false;
        }
        for (IntentFilter filter : filters) {
            for (String category : controlCategories) {
                if (filter != null && filter.hasCategory(category)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RouteSelector && controlCategories.equals(((RouteSelector) other).controlCategories);
    }

    @Override
    public int hashCode() {
        return controlCategories.hashCode();
    }
}
