package studio.daldefen.ottnavigator;

import android.content.res.Configuration;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.Pair2;
import unnamed.PlayerLayoutController;
import unnamed.Refreshable;
import unnamed.WindowSize;

/**
 * The live player's layout controller (PlayerActivity.orientationController), as VodFocusOverlay
 * is the VOD player's: on a phone held upright the video sits on top and the side menus and
 * panels open in the sheet below it (the split layout that PlayerLayoutController works out);
 * elsewhere the video fills the screen.
 */
public final class LivePlayerLayout extends PlayerLayoutController {
    public final PlayerActivity player;
    /** What the sheet shows, brought up to date each second while the split layout is on (PlayerHudUpdater). */
    public Refreshable refresher;

    public LivePlayerLayout(PlayerActivity activity) {
        super(activity);
        this.player = activity;
    }

    /** True in the split layout, where a panel leaves the video and its HUD in view. */
    public boolean isActive() {
        return isFullscreenState();
    }

    /** In the split layout the side menus take the sheet's whole width. */
    public boolean isFullWidth() {
        return isFullscreenState();
    }

    /** The video's size: the layout's while it holds one, else the window's. */
    public Pair2<Integer, Integer> computeSize(Configuration config) {
        return getTargetSize(config);
    }

    @Override
    public void onLayoutChanged(WindowSize windowSize) {
        this.player.updateHudVisibility();
    }

    /** forceFullscreen changed: the layout is worked out again. */
    @Override
    public void onFullscreenEnter() {
        onConfigurationChanged(null);
        this.player.updateHudVisibility();
    }

    @Override
    public void onFullscreenExit() {
        this.player.updateHudVisibility();
    }

    /** An empty sheet just after the video box, full width and as tall as the layout gives it. */
    @Override
    public FrameLayout createSheetView(FrameLayout videoBox, FrameLayout container) {
        FrameLayout sheet = new FrameLayout(this.player);
        container.addView(sheet, container.indexOfChild(videoBox) + 1, new FrameLayout.LayoutParams(-1, 0));
        return sheet;
    }

    /** The fullscreen button shows with the HUD. */
    @Override
    public boolean canShowSheet() {
        return this.player.hud != null && this.player.hud.getVisibility() == View.VISIBLE;
    }
}
