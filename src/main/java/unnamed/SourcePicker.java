package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import appnovatica.stbp.R;

import kotlin.jvm.functions.Function1;

/**
 * A channel category's "categories visibility" entry (ChannelMenus, DeferredAction3 kind 0), as
 * ContentMenu does it for VOD groups: the category's sub-categories in a multi-select whose checked
 * entries are the shown ones. Those left unchecked are hidden, the checked ones shown again
 * (ChannelListManager.applyVisibilityOverride), then onDone runs.
 */
public final class SourcePicker {
    /** The picker's own number, which its callers read before they open it; nothing sets another. */
    public static int flags;

    private SourcePicker() {
    }

    /** Bit 4 of mask leaves out onCancel (the callers pass none). */
    public static void open(Activity activity, Category category, Action onCancel, Action onDone, int mask) {
        if ((mask & 4) != 0) {
            onCancel = null;
        }
        ArrayList<Category> groups = new ArrayList<>();
        ArrayList<Category> shown = new ArrayList<>();
        List<? extends Category> children = category.children;
        if (children != null) {
            for (Category child : children) {
                groups.add(child);
                // Only an explicit TRUE counts as hidden, as in ChannelMenus.
                if (!Boolean.TRUE.equals(child.resolve().hidden)) {
                    shown.add(child);
                }
            }
        }
        Function1<Category, String> label = child -> child.label;
        new MultiSelectDialogBuilder<Category>(activity, groups, activity.getString(R.string.categories_visibility), onCancel, label)
                .showDialog(shown, (Collection<? extends Category> picked, Collection<? extends Category> unpicked) -> {
                    for (Category child : picked) {
                        ChannelListManager.applyVisibilityOverride(Analytics.channelListManager, child, null, false, 2);
                    }
                    for (Category child : unpicked) {
                        ChannelListManager.applyVisibilityOverride(Analytics.channelListManager, child, null, true, 2);
                    }
                    if (onDone != null) {
                        onDone.invoke();
                    }
                    return UnitObject.instance;
                });
    }
}
