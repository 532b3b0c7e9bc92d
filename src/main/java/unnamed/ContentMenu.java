package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collection;

import appnovatica.stbp.R;

/**
 * The VOD details menu's "categories visibility" entry (DialogAction2 kind 0, offered for a
 * provider's root): the categories (groups) that the item holds, in a multi-select whose checked
 * entries are the shown ones. Those left unchecked are hidden (ActivityNavigator.setHidden), the
 * checked ones shown again, then onDone runs.
 */
public final class ContentMenu {
    /** The menu's own number, which its callers read before they open it; nothing sets another. */
    public static int menuId;

    public static void show(Activity activity, VodItem item, Action<UnitObject> onDone) {
        ActivityNavigator navigator = Analytics.navigator;
        ArrayList<VodItem> groups = new ArrayList<>();
        ArrayList<VodItem> shown = new ArrayList<>();
        synchronized (item.children) {
            for (VodItem child : item.children) {
                if (child.kind == ContentGroup.Group || child.kind == ContentGroup.DeferredGroup || child.kind == ContentGroup.SymlinkGroup) {
                    groups.add(child);
                    if (!navigator.isHidden(child)) {
                        shown.add(child);
                    }
                }
            }
        }
        KtFunction1<VodItem, String> label = child -> child.info.title;
        new MultiSelectDialogBuilder<VodItem>(activity, groups, activity.getString(R.string.categories_visibility), null, label)
                .showDialog(shown, (Collection<? extends VodItem> picked, Collection<? extends VodItem> unpicked) -> {
                    for (VodItem child : picked) {
                        navigator.setHidden(child, false);
                    }
                    for (VodItem child : unpicked) {
                        navigator.setHidden(child, true);
                    }
                    if (onDone != null) {
                        onDone.invoke();
                    }
                    return UnitObject.instance;
                });
    }
}
