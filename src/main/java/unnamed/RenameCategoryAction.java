package unnamed;

import android.app.Activity;

import java.util.List;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.BaseApplication;

/**
 * The category menu's rename entry (ChannelMenus): asks for the new name, prefilled with the
 * current one; a different name moves the category's channels into a category of that name (as
 * the bulk move does, DispatchFunction6), then action runs.
 */
public final class RenameCategoryAction implements Action {
    public final Category category;
    public final Activity activity;
    public final Action action;
    public final int kind;

    public RenameCategoryAction(Category category, Activity activity, Action action, int kind) {
        this.category = category;
        this.activity = activity;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        TextInputDialog dialog = new TextInputDialog(BaseApplication.context.getString(R.string.ch_manage_rename), false, null, null, 30);
        TextInputDialog.setInputTextDefaults(dialog, category.label, 2);
        dialog.buildDialog(activity, null, text -> {
            String name = AppUtils.trimToNull(text);
            if (name != null && !name.equals(category.label)) {
                List channels = (List) new ChannelMenus2(6, category).invoke();
                new DispatchFunction6(action, name, 1).invoke(channels);
            }
            return UnitObject.instance;
        });
        return UnitObject.instance;
    }
}
