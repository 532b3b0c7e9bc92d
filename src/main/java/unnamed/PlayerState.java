package unnamed;

import android.content.res.Configuration;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.PlayerActivity;

/**
 * The live player's layout controller (PlayerActivity.orientationController), as VodFocusOverlay
 * is the VOD player's: on a phone held upright the video sits on top and the side menus and
 * panels open in the sheet below it (the split layout that PlayerLayoutController works out);
 * elsewhere the video fills the screen.
 */
public final class PlayerState extends PlayerLayoutController {
    public static final Companion Companion = new Companion();
    /** The same companion, under the name that the player launchers use. */
    public static final Companion instance = Companion;
    /** Whether the split layout is worked out at all (the gate PlayerLayoutController and the VOD player read). */
    public static final SynchronizedLazyImpl<Boolean> lazyState = new SynchronizedLazyImpl<>(() -> Companion.computeEnabled());

    public final PlayerActivity activity;
    /** What the sheet shows, brought up to date each second while the split layout is on (PlayerHudUpdater). */
    public Refreshable refresher;
    /** The side sheet's content while one is shown (TaskRunner11 18 redraws its lists); null: none. */
    public OrientationHelper controller;

    public PlayerState(PlayerActivity activity) {
        super(activity);
        this.activity = activity;
    }

    /** True in the split layout, where a panel leaves the video and its HUD in view. */
    public boolean isActive() {
        return isFullscreenState();
    }

    /** The same state under the name ChannelPlayerView.of's callers use. */
    public boolean isEnabled() {
        return isActive();
    }

    /** In the split layout the side menus take the sheet's whole width. */
    public boolean isFullWidth() {
        return isFullscreenState();
    }

    /** The video's size: the layout's while it holds one, else the window's. */
    public KotlinPair<Integer, Integer> computeSize(Configuration config) {
        return getTargetSize(config);
    }

    @Override
    public void onLayoutChanged(WindowSize windowSize) {
        this.activity.updateHudVisibility();
    }

    /** forceFullscreen changed: the layout is worked out again. */
    @Override
    public void onFullscreenEnter() {
        onConfigurationChanged(null);
        this.activity.updateHudVisibility();
    }

    @Override
    public void onFullscreenExit() {
        this.activity.updateHudVisibility();
    }

    /** An empty sheet just after the video box, full width and as tall as the layout gives it. */
    @Override
    public FrameLayout createSheetView(FrameLayout videoBox, FrameLayout container) {
        FrameLayout sheet = new FrameLayout(this.activity);
        container.addView(sheet, container.indexOfChild(videoBox) + 1, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return sheet;
    }

    /** The fullscreen button shows with the HUD. */
    @Override
    public boolean canShowSheet() {
        return this.activity.hud != null && this.activity.hud.getVisibility() == View.VISIBLE;
    }

    public static final class Companion {
        /**
         * The layout is worked out only where the activity can report picture-in-picture and
         * multi-window mode (PlayerLayoutController.onConfigurationChanged asks both), API 24 on.
         */
        static boolean computeEnabled() {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
        }

        public boolean isEnabled() {
            return lazyState.getValue();
        }

        /**
         * The players open in their rotating variants (RotatingPlayerActivity,
         * RotatingVodPlayActivity) when the user fixed an orientation (OrientationHelper gives
         * land or port), else in the plain ones.
         */
        public boolean prefersRotation() {
            return !"auto".equals(OrientationHelper.getOrientationPreference());
        }

        /** The orientation follows the user's preference: the gate OrientationHelper runs behind. */
        public boolean isAllowed() {
            return MainActivity.FeatureGate.isEnabled();
        }

        /**
         * A fling on the video (VodGestureListener): a vertical one, started at least edgePadding
         * from the left and right edges, that travels minDistance up or down and drifts less than
         * maxDrift sideways, asks for the other layout (FULLSCREEN); anything else is NONE.
         */
        public FlingMode classify(float startX, float startY, float endX, float endY, float velocityX, float velocityY,
                                  int width, int edgePadding, int minDistance, int maxDrift) {
            float dx = Math.abs(endX - startX);
            float dy = Math.abs(endY - startY);
            if (startX < edgePadding || startX > width - edgePadding) return FlingMode.NONE;
            if (dy >= minDistance && dx < maxDrift && Math.abs(velocityY) > Math.abs(velocityX)) return FlingMode.FULLSCREEN;
            return FlingMode.NONE;
        }
    }

    public enum FlingMode { NONE, FULLSCREEN }
}
