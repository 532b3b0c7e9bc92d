package unnamed;

import android.app.Activity;

import java.util.List;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.BaseApplication;

/**
 * The category menu's "place in other category" entry (kind 0): the other categories in a sheet,
 * the current one ticked; choosing one folds this category into it (ChannelMeta.folder), choosing
 * the ticked one takes it out again; the settings are stored and action runs.
 */
public final class PlaceInOtherAction implements Action {
    public final Activity activity;
    public final Category category;
    public final Action action;
    public final Action1 rearrange;
    public final int kind;

    public PlaceInOtherAction(Activity activity, Category category, Action action, Action1 rearrange, int kind) {
        this.activity = activity;
        this.category = category;
        this.action = action;
        this.rearrange = rearrange;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ChannelMeta meta = category.resolve();
        OptionSheet sheet = new OptionSheet(14, null, BaseApplication.context.getString(R.string.place_in_other_category), false);
        for (Category other : (List<Category>) ChannelListManager.getCategoryList(Analytics.channelManager, 5)) {
            if (other.equals(category) || other.kind.isVirtual()) {
                continue;
            }
            String label = other.label;
            boolean current = label.equals(meta.folder);
            OptionSheet.addOption$default(sheet, label, null, null, false, false, null, null, null, null, null, current, false, null, null, false, null, null, null, () -> {
                meta.folder = current ? null : label;
                Analytics.channelRepository.save();
                Analytics.channelRepository.changes.notifyChanged();
                if (action != null) {
                    action.invoke();
                }
                return UnitObject.instance;
            }, 523262);
        }
        sheet.show(activity);
        return UnitObject.instance;
    }
}
