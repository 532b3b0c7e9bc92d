package unnamed;

import android.app.Activity;

import java.util.Locale;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.BaseApplication;

/**
 * The category picker's "new category" option (kind 4): asks for a name and hands the listener
 * the category of that name, the known one if it exists, else a new one made as
 * ChannelListManager.setChannelCategory makes it (lower-cased id, the name as given).
 */
public final class CategoryAction implements Action<UnitObject> {
    public final Activity activity;
    public final Action<UnitObject> parentSheet;
    public final UnaryFunction listener;
    public final int kind;

    public CategoryAction(Activity activity, Action<UnitObject> parentSheet, UnaryFunction listener, int kind) {
        this.activity = activity;
        this.parentSheet = parentSheet;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final UnitObject invoke() {
        if (kind != 4) {
            throw new IllegalStateException("CategoryAction: unknown kind " + kind);
        }
        new TextInputDialog(BaseApplication.instance.getString(R.string.channel_move_new_cat), false, null, null, 30)
                .buildDialog(activity, parentSheet, name -> {
                    if (!StringUtils.isBlank(name)) {
                        String key = name.toLowerCase(Locale.ROOT);
                        Category category = Analytics.channelManager.index.sourcesByName.get(key);
                        if (category == null) {
                            category = new Category(Category.Factory.resolve(name, Category.GENERIC).type, key, name);
                        }
                        listener.invoke(category);
                    }
                    return UnitObject.instance;
                });
        return UnitObject.instance;
    }
}
