/*
 * Routes a view click to one of several actions, picked by an integer kind fixed at construction.
 * Each branch casts the stored target to the type that action needs. Kinds 0 to 5 open an app
 * panel, show a settings option sheet, hand a runner to DialogHelper, refresh the quick-switch
 * view, send the options-menu action to the player or dismiss a dialog. Any other kind schedules a
 * task for a VodScreen.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import appnovatica.stbp.R;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.ui.views.ChannelInfoQuickSwitchView;
import studio.daldefen.ottnavigator.ui.views.PlayerHud;

public final class MultiClickListener implements View.OnClickListener {
    /**
     * Chooses the switch branch in onClick; any value outside 0 to 5 takes the default branch,
     * which casts the target to VodScreen.
     */
    public final int kind;
    /**
     * Runtime type must match the kind, or the cast in onClick throws ClassCastException; for
     * example, kind 5 needs a Dialog.
     */
    public final Object target;

    public MultiClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                PlaybackController sessionParam = ((PlayerActivity) (Activity) target).playbackSession;
                if (sessionParam == null) sessionParam = null;
                new AppPanel(sessionParam).open(null);
                break;
            case 1:
                final SearchResultsPanel mSearchResultsPanel = (SearchResultsPanel) this.target;
                Context context = BaseApplication.instance;
                if (context == null) context = null;
                // Title of the sheet comes from the application context's menu_settings string.
                final String str = context.getString(R.string.menu_settings);
                final OptionSheet menu = new OptionSheet(14, null, str, false);
                // Callbacks fill the sheet before show is called, so its entries exist when it is
                // displayed.
                mSearchResultsPanel.callbacks.onPrepare(menu);
                menu.show(mSearchResultsPanel.activity);
                break;
            case 2:
                final VodLibraryFragment vodLibraryFragment = (VodLibraryFragment) this.target;
                final FragmentActivity fragmentActivity = vodLibraryFragment.getActivity();
                // getActivity gives null for a fragment that is not attached, and the click is
                // then ignored.
                if (fragmentActivity == null) {
                    return;
                }
                DialogHelper.runForChannel(new ThunkRunner(vodLibraryFragment, 4, fragmentActivity), fragmentActivity);
                break;
            case 3:
                // Reaches the view through the host's owner activity; false is passed to the
                // background update.
                ChannelInfoQuickSwitchView quickSwitchView = ((QuickSwitchHost) target).owner.activity.quickSwitchView;
                quickSwitchView.updateInBackground(false);
                break;
            case 4:
                PlayerHud hud = (PlayerHud) target;
                PlayerActivity playerActivity = hud.activity;
                if (playerActivity == null) playerActivity = null;
                // Options-menu action goes through the activity's key handler with no extra
                // argument.
                PlayerKeyHandler keyHandler = playerActivity.keyHandler;
                if (keyHandler == null) keyHandler = null;
                keyHandler.performAction(InputEvent2.OPTIONS_MENU, null);
                // Activity is read from the HUD again before the inactivity timers are reset with
                // true.
                playerActivity = hud.activity;
                if (playerActivity == null) playerActivity = null;
                playerActivity.resetInactivityTimers(true);
                break;
            case 5:
                ((Dialog) target).dismiss();
                break;
            default:
                final VodScreen vodScreen = (VodScreen) this.target;
                final FragmentActivity programChannel2 = vodScreen.getChannel();
                // Without an activity nothing is scheduled.
                if (programChannel2 == null) {
                    return;
                }
                // Activity is passed both wrapped in a ResultHolder and directly, together with
                // code 14.
                TaskUtils.schedule2(new MultiTask(vodScreen, new ResultHolder(programChannel2), programChannel2, 14));
        }
    }
}
