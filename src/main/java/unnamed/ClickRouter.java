/*
 * Sends every click on this listener to one of several screen actions, chosen by the kind fixed at
 * construction, and casts target to the type that kind expects. Kind 0 opens an option sheet. Kind
 * 1 either moves a reposition dialog's item to the front or switches channel from a following-show
 * view. Kind 2 schedules a task over the search results, and any other kind passes the click to a
 * player focus host. A target of the wrong type for its kind fails with a ClassCastException at
 * click time.
 */
package unnamed;

import android.view.View;

import appnovatica.stbp.R;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.ui.views.FollowingShowView;

public final class ClickRouter implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0, 1 and 2 goes to the default branch.
     */
    public final int kind;
    public final Object target;

    public ClickRouter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        int idx = this.kind;
        Object o = this.target;
        PlaybackController callback3;
        switch (idx) {
            case 0: {
                ((OptionSheet) o).show();
                break;
            }
            case 1: {
                // RepositionDialog's button beside "back one" hands kind 1 too: it moves the item
                // to the start, as ClickHandler2 kind 5 moves it to the end.
                if (o instanceof RepositionDialog) {
                    RepositionDialog dialog = (RepositionDialog) o;
                    // An item already at index 0 leaves the dialog unchanged, and the columns are
                    // not redrawn.
                    if (dialog.currentIndex > 0) {
                        dialog.currentIndex = 0;
                        dialog.refreshColumns();
                    }
                    break;
                }
                FollowingShowView view3 = (FollowingShowView) o;
                callback3 = view3.callback;
                if (callback3 == null) {
                    callback3 = null;
                }
                // While the player screen is locked, the click only shows a message and the
                // channel is not switched.
                if (callback3.locked) {
                    UiUtils.showMessage(UiUtils.INSTANCE, callback3 == null ? null : callback3.activity, BaseApplication.instance.getString(R.string.screen_is_locked));
                } else {
                    ChannelSwitchAction switchAction = new ChannelSwitchAction(callback3 == null ? null : callback3, 5, null, callback3 == null ? null : callback3.channel, 12);
                    PlaybackController cb2 = view3.callback;
                    switchAction.run(cb2 == null ? null : cb2.activity);
                    PlaybackController cb3 = view3.callback;
                    if (cb3 == null) {
                        cb3 = null;
                    }
                    // Called after the switch, so the inactivity timers count from this user
                    // action.
                    cb3.activity.resetInactivityTimers(false);
                }
                break;
            }
            case 2: {
                SearchResultsPanel panel3 = (SearchResultsPanel) o;
                // The items task is scheduled only when the application reports support; otherwise
                // the premium-required message is shown instead.
                if (BaseApplication.instance.isSupported()) {
                    DpadListController temp3 = panel3.holder.items;
                    TaskUtils.schedule2(new ItemsTask(temp3.getItems(), 7, panel3));
                } else {
                    UiUtils.showMessage(UiUtils.INSTANCE, panel3.activity, BaseApplication.instance.getString(R.string.feature_requires_premium));
                }
                break;
            }
            default: {
                ((PlayerFocusHost) o).handleClick();
                break;
            }
        }
    }
}
