package unnamed;

import java.util.ArrayList;

/**
 * Shared by the switch rows of one settings page (ActionMenus.renderItems builds one per pass, from
 * that pass's visible entries): after a switch changed, the page is drawn again in its sheet when the
 * entries that are visible now differ from those the pass showed, since a switch can show or hide
 * other entries; otherwise the rows stay as they are.
 */
public final class RedrawOnVisibilityChange implements Action<UnitObject> {
    public final AppLifecycle group;
    public final ArrayList visibleItems;
    public final ActivityContext context;
    public final OptionSheet target;

    public RedrawOnVisibilityChange(AppLifecycle group, ArrayList visibleItems, ActivityContext context, OptionSheet target) {
        this.group = group;
        this.visibleItems = visibleItems;
        this.context = context;
        this.target = target;
    }

    @Override
    public final UnitObject invoke() {
        ArrayList<AppLifecycle> nowVisible = new ArrayList<>();
        if (group.children != null) {
            for (Object child : group.children) {
                if (ActionMenus.isVisible(context, (AppLifecycle) child)) {
                    nowVisible.add((AppLifecycle) child);
                }
            }
        }
        if (!nowVisible.equals(visibleItems)) {
            ActionMenus.renderItems(context, group, null, target, true);
        }
        return UnitObject.instance;
    }
}
