/*
 * Opens the category tick dialog and returns at once. The visibility writes and the follow-up
 * action run later, only when the user confirms, through the onSelected callback.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import appnovatica.stbp.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import studio.daldefen.ottnavigator.BaseApplication;

/**
 * The category menu's visibility entry (kind 4): the channel categories in a tick list, ticked
 * where shown; confirming shows the ticked ones and hides the rest
 * (ChannelListManager.applyVisibilityOverride), then runs action.
 */
public final class WrappedAction implements Action {
    public final Activity activity;
    public final int kind;
    public final Action action;

    public WrappedAction(Activity activity, int kind, Action action) {
        this.activity = activity;
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // The same list feeds the dialog's entries and the ticked set.
        List<Category> categories = (List<Category>) ChannelListManager.getCategoryList(Analytics.channelManager, 5);
        ArrayList<Category> shown = new ArrayList<>();
        for (Category category : categories) {
            // Only a resolved hidden flag of exactly TRUE leaves a category unticked, so a null
            // flag starts ticked.
            if (!Objects2.equal(category.resolve().hidden, Boolean.TRUE)) {
                shown.add(category);
            }
        }
        Function1<Category, String> label = category -> category.label;
        // The on collection holds the ticked categories and is written with false; off holds the
        // unticked ones and is written with true.
        Function2<Collection<? extends Category>, Collection<? extends Category>, UnitObject> onSelected = (on, off) -> {
            for (Category category : on) {
                ChannelListManager.applyVisibilityOverride(Analytics.channelListManager, category, null, false, 2);
            }
            for (Category category : off) {
                ChannelListManager.applyVisibilityOverride(Analytics.channelListManager, category, null, true, 2);
            }
            // The action may be null; it runs after every override is written.
            if (action != null) {
                action.invoke();
            }
            return UnitObject.instance;
        };
        new MultiSelectDialogBuilder<Category>(activity, categories, BaseApplication.context.getString(R.string.categories_visibility), null, label)
                .showDialog(shown, onSelected);
        return UnitObject.instance;
    }
}
