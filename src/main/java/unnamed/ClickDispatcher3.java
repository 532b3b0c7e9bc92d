/*
 * Routes a view click to one of seven actions chosen by kind, casting target to the type that
 * action needs. Kinds 0 to 6 do the following in order: clear the overlay image of a panel built
 * on the player's playback session; pass a native ad and the clicked view to MaxNativeAdView;
 * forward onPause to the library's current browser; dismiss a dialog; perform the HUD's configured
 * action key; invoke an action; and go back or home. Any other kind goes to the applovin helper.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import studio.daldefen.ottnavigator.MainController;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.ui.views.PlayerHud;

public final class ClickDispatcher3 implements View.OnClickListener {

    /**
     * Selects the branch in onClick. The caller must pair it with a target of the matching type,
     * or the cast in that branch throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ClickDispatcher3(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override public final void onClick(View view) {
      PlayerActionListener overlayRenderer;
      switch (kind) {
         case 0:
             Activity activity2 = (Activity) target;
             PlaybackController playbackContext = ((PlayerActivity) activity2).playbackSession;
             if (playbackContext == null) {
                 playbackContext = null;
             }
             // Builds a fresh AppPanel on the activity's playback session and clears its overlay
             // image by passing null.
             new AppPanel(playbackContext).setOverlayImage(null);
             return;
         case 1:
             MaxNativeAd ad = (MaxNativeAd) target;
             MaxNativeAdView.b(ad, view);
             return;
         case 2:
             VodLibraryFragment libraryFragment = (VodLibraryFragment) target;
             // onPause is forwarded only when the current browser reports isPaused() as true. A
             // null browser, or one that is not paused, leaves the click with no effect.
             PlayerActionListener player = (PlayerActionListener) libraryFragment.getCurrentBrowser();
             if (player != null) {
                 if (player.isPaused()) {
                     overlayRenderer = player;
                 } else {
                     overlayRenderer = null;
                 }
                 if (overlayRenderer != null) {
                     overlayRenderer.onPause();
                 }
                 return;
             }
             return;
         case 3:
             Dialog dialog = (Dialog) target;
             dialog.dismiss();
             return;
         case 4:
             PlayerHud hud = (PlayerHud) target;
             PlayerActivity pA = hud.activity;
             if (pA == null) {
                 pA = null;
             }
             PlayerKeyHandler playerKeyHandler = pA.keyHandler;
             if (playerKeyHandler == null) {
                 playerKeyHandler = null;
             }
             // Reads the action bound to the action key preference and performs it with a null
             // second argument, then restarts the activity's inactivity timers, passing false.
             InputEvent2 actionKey = Prefs.ACTION_KEY.getAction();
             playerKeyHandler.performAction(actionKey, null);
             PlayerActivity pA2 = hud.activity;
             PlayerActivity playerActivity = pA2 != null ? pA2 : null;
             playerActivity.resetInactivityTimers(false);
             return;
         case 5:
             Action action = (Action) target;
             action.invoke();
             return;
         case 6:
             VodScreen screen = (VodScreen) target;
             // When goBack returns true the screen has handled the click. Otherwise the home
             // screen is shown through the main controller with argument 3, provided the host
             // activity and its main component both exist.
             if (screen.goBack()) {
                 return;
             }
             FragmentActivity hostActivity = screen.getHostActivity();
             if (hostActivity != null) {
                 MainController main2 = UiUtils.getMainComponent(hostActivity);
                 if (main2 != null) {
                     MainController.showHome(main2, null, 3);
                     return;
                 }
                 return;
             }
             return;
         default:
             // Every kind outside 0 to 6 treats target as the applovin r object and hands it the
             // clicked view.
             com.applovin.impl.r.a((com.applovin.impl.r) target, view);
             return;
     }
    }
}
