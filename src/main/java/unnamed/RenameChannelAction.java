package unnamed;

import android.app.Activity;

import java.util.List;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.BaseApplication;

/**
 * The search category's rename entry (ChannelMenus): asks for the new name, prefilled with the
 * current one; the main-screen slots that hold the category's key (ChannelPrefixes.forKind(1) and
 * the name) take the key of the new name, then action runs.
 */
public final class RenameChannelAction implements Action {
    public final Category category;
    public final Activity activity;
    public final List<Labels> slots;
    public final Action action;
    public final String key;

    public RenameChannelAction(Category category, Activity activity, List<Labels> slots, Action action, String key) {
        this.category = category;
        this.activity = activity;
        this.slots = slots;
        this.action = action;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        TextInputDialog dialog = new TextInputDialog(BaseApplication.context.getString(R.string.ch_manage_rename), false, null, null, 30);
        TextInputDialog.setInputTextDefaults(dialog, category.label, 2);
        dialog.buildDialog(activity, null, text -> {
            String name = AppUtils.trimToNull(text);
            if (name != null && !name.equals(category.label)) {
                String renamed = ChannelPrefixes.forKind(1) + name;
                for (Labels slot : slots) {
                    if (Objects2.areEqual(slot.value(), key)) {
                        slot.setValue(renamed);
                    }
                }
                if (action != null) {
                    action.invoke();
                }
            }
            return UnitObject.instance;
        });
        return UnitObject.instance;
    }
}
