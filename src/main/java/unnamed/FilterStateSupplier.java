package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function1;

import studio.daldefen.ottnavigator.BaseApplication;

/**
 * The subtitle of the VOD sort page's refresh entry (DispatchTask2 kind 21): the label of the
 * screen's current sort order among the menu's options, or nothing when none matches.
 */
public final class FilterStateSupplier implements Function1 {
    public final SortOrderMenu menu;

    public FilterStateSupplier(SortOrderMenu menu) {
        this.menu = menu;
    }

    @Override
    public final Object invoke(Object context) {
        String mode = menu.state.sortState.mode;
        Context app = BaseApplication.context;
        for (KotlinPair<String, Integer> option : menu.sortOptions) {
            if (Objects2.equals(option.first, mode) && option.second != 0 && app != null) {
                return app.getString(option.second);
            }
        }
        return null;
    }
}
