/*
 * Routes clicks from several screens through one listener. The kind value picks the action, and
 * target is cast to the type that action expects, so a mismatched pair fails with
 * ClassCastException on click. Kinds 0 and 4 dismiss a dialog, 1 steps a latency value down, 2
 * returns to the home screen, 3 either warns that the screen is locked or posts a player action, 5
 * opens the sort menu, and any other kind forwards the click to a third-party handler.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import android.view.View;

import appnovatica.stbp.R;

import java.util.concurrent.Semaphore;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainController;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.ui.views.PlayerHud;

public final class ClickDispatcher2 implements View.OnClickListener {
    /**
     * Fixed at construction; together with target it decides which branch onClick takes.
     */
    public final int kind;
    public final Object target;

    public ClickDispatcher2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((EpgInfoDialog) this.target).dismissDialog();
                return;
            case 1:
                SpeedOverlay speedOverlay = (SpeedOverlay) this.target;
                // Each click subtracts one rxRate step, so latencyMs 500 with rxRate 100 becomes
                // 400; the text is then redrawn to show the new value.
                speedOverlay.latencyMs -= speedOverlay.rxRate;
                speedOverlay.updateLatencyText();
                return;
            case 2:
                VodLibraryFragment vodLibraryFragment = (VodLibraryFragment) this.target;
                // Navigation happens only outside fullscreen and only when both a host activity
                // and a main controller are found; otherwise the click is ignored.
                if (!vodLibraryFragment.isFullscreen()) {
                    FragmentActivity hostActivity = vodLibraryFragment.getHostActivity();
                    if (hostActivity != null) {
                        UiUtils.INSTANCE.getClass();
                        MainController mainComponent = UiUtils.getMainComponent(hostActivity);
                        if (mainComponent != null) {
                            MainController.showHome(mainComponent, null, 3);
                            return;
                        }
                    }
                }
                return;
            case 3:
                PlayerHud playerHud = (PlayerHud) this.target;
                PlaybackController controller = playerHud.playerState;
                if (controller == null) {
                    controller = null;
                }
                // While buffering is set, the click only shows the locked-screen message and skips
                // the launch below.
                if (controller.buffering) {
                    UiUtils uiUtils = UiUtils.INSTANCE;
                    PlayerActivity playerActivity = playerHud.activity;
                    if (playerActivity == null) {
                        playerActivity = null;
                    }
                    BaseApplication baseApplication = BaseApplication.instance;
                    if (baseApplication == null) {
                        baseApplication = null;
                    }
                    UiUtils.showMessage(uiUtils, playerActivity, baseApplication.getString(R.string.screen_is_locked));
                    return;
                }
                Semaphore semaphore = PlayerLauncher.playbackLock;
                PlaybackController launchController = controller != null ? controller : null;
                PlayerActivity playerActivity2 = playerHud.activity;
                // When not buffering, the controller and the HUD's activity are passed to
                // PlayerLauncher.postPlayerAction.
                PlayerLauncher.postPlayerAction(launchController, playerActivity2 != null ? playerActivity2 : null);
                return;
            case 4:
                ((ProgrammeDetailDialog) this.target).dismissDialog();
                return;
            case 5:
                VodScreen vodScreen = (VodScreen) this.target;
                SortOrderMenu sortOrderMenu = vodScreen.sortMenu;
                if (sortOrderMenu == null) {
                    sortOrderMenu = null;
                }
                FragmentActivity menuActivity = sortOrderMenu.state.getHostActivity();
                // The dialog task is posted only when the menu's state still has a host activity;
                // without one the click does nothing.
                if (menuActivity != null) {
                    DialogHelper.post(new DispatchTask2(menuActivity, 21, sortOrderMenu), menuActivity);
                    return;
                }
                return;
            // Every kind other than 0 to 5 lands here, and the clicked view is passed through.
            default:
                com.applovin.impl.r.b((com.applovin.impl.r) this.target, view);
                return;
        }
    }
}
