package unnamed;

import android.app.Activity;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.BaseApplication;

/**
 * The bulk menu's move entry (ChannelMenus): asks for the category to move to, prefilled with the
 * current one; a new name goes on to the tick list of the category's channels, whose ticked ones
 * are moved there (DispatchLambda3 kind 0), then action runs. Cancelling, or keeping the name,
 * goes back to the bulk menu.
 */
public final class ChannelMoveAction implements Action {
    public final Activity activity;
    public final ChannelListAction back;
    public final Category category;
    public final SynchronizedLazyImpl channels;
    public final Action action;
    public final int kind;

    public ChannelMoveAction(Activity activity, ChannelListAction back, Category category, SynchronizedLazyImpl channels, Action action, int kind) {
        this.activity = activity;
        this.back = back;
        this.category = category;
        this.channels = channels;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        TextInputDialog dialog = new TextInputDialog(BaseApplication.context.getString(R.string.channel_move_cat), false, null, null, 30);
        TextInputDialog.setInputTextDefaults(dialog, category.label, 2);
        DispatchLambda3 move = new DispatchLambda3(category, back, activity, channels, action, 0);
        dialog.buildDialog(activity, back, text -> {
            move.invoke(text);
            return UnitObject.instance;
        });
        return UnitObject.instance;
    }
}
