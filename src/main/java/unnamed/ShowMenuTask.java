/*
 * Runnable that opens one of two menus, depending on which constructor built it. The channel
 * constructor sets kind to 0, and run calls ChannelMenu.showChannelMenu. The catalog constructor
 * stores a category, item list and play task; when kind is 2, run shows
 * MediaDetailsMenus.showProvidersMenu under the category label. Any exception is logged and no
 * menu appears.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.app.Activity;

public final class ShowMenuTask implements Runnable {
    public final Channel $channel;
    public final Activity $fragment;
    public final Action $onDismiss;
    public final Function1 $onNext;
    public final Function1 $onAction;

    /** Kind 2 (the catalog's locked items, once the dialog helper lets them through): the providers menu. */
    public final int kind;
    public final VodCategory category;
    public final java.util.List items;
    public final SwitchAction2 playTask;

    public ShowMenuTask(Channel channel, Activity activity, Action action, Function1 function1, Function1 function12) {
        this.$channel = channel;
        this.$fragment = activity;
        this.$onDismiss = action;
        this.$onNext = function1;
        this.$onAction = function12;
        this.kind = 0;
        this.category = null;
        this.items = null;
        this.playTask = null;
    }

    /**
     * With this constructor the channel fields stay null. A kind other than 2 therefore reaches
     * showChannelMenu with a null channel, which returns at once.
     */
    public ShowMenuTask(Activity activity, VodCategory category, java.util.List items, SwitchAction2 playTask, int kind) {
        this.$channel = null;
        this.$fragment = activity;
        this.$onDismiss = null;
        this.$onNext = null;
        this.$onAction = null;
        this.kind = kind;
        this.category = category;
        this.items = items;
        this.playTask = playTask;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            if (this.kind == 2) {
                // $fragment must be a FragmentActivity here; otherwise the cast throws and the
                // catch below logs it.
                MediaDetailsMenus.showProvidersMenu((androidx.fragment.app.FragmentActivity) this.$fragment, this.category.label, this.items, this.playTask);
                return;
            }
            ChannelMenu.showChannelMenu(this.$channel, this.$fragment, this.$onDismiss, this.$onNext, this.$onAction);
        } catch (Exception error) {
            TaskUtils.logError(error, null);
        }
    }
}
