package unnamed;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the VOD sort page (DispatchTask2 kind 21) as a settings group titled title: the screen's
 * own entries (SortOrderMenu.buildSettings) when it has any, then the refresh and reload entries;
 * ActionMenus renders it on the activity.
 */
public final class SortMenuTask implements Action {
    public final boolean hasOptions;
    public final String title;
    public final List<AppLifecycle> options;
    public final List<AppLifecycle> sortOptions;
    public final FragmentActivity activity;

    public SortMenuTask(boolean hasOptions, String title, List<AppLifecycle> options, List<AppLifecycle> sortOptions, FragmentActivity activity) {
        this.hasOptions = hasOptions;
        this.title = title;
        this.options = options;
        this.sortOptions = sortOptions;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ArrayList<AppLifecycle> children = new ArrayList<>();
        if (hasOptions) {
            children.addAll(options);
        }
        children.addAll(sortOptions);
        String pageTitle = title;
        // Every slot but the title (1) and the children (13) keeps its default.
        AppLifecycle group = new AppLifecycle(context -> pageTitle, null, null, null, null, null, null, null, null, null, null, children, null, null, null, 0xFFFFFF & ~(1 << 1) & ~(1 << 13));
        ActionMenus.renderItems(new ActivityContext(activity), group, null, null, false);
        return UnitObject.instance;
    }
}
