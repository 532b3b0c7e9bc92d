/*
 * Builds the VOD player's sheet and a full-size focus view over the video layer, and keeps
 * focusability, the controller's lock and the seek bars in step with whether the layout is
 * fullscreen. createSheetView inserts both views, stores the focus view in focusView and posts an
 * OverlayStarter with them to the main looper. Most methods reach the panel controller through
 * vodActivity.player.controller and do nothing, or answer false or null, while no player or
 * controller is attached. The inner PlayerActions reads position and item from the player and
 * routes menu actions and item choices to it, refusing both while the screen is locked.
 */
package studio.daldefen.ottnavigator;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.FrameLayout;

import appnovatica.stbp.R;

import java.util.Arrays;

import net.steamcrafted.materialiconlib.MaterialIconView;

import np.NPFog;

import unnamed.ActionListener;
import unnamed.Analytics;
import unnamed.CreativeTypeHelper;
import unnamed.VodFocusKeyListener;
import unnamed.FocusWatcher;
import unnamed.KeyCodes;
import unnamed.SynchronizedLazyImpl;
import unnamed.OverlayStarter;
import unnamed.PlayerLayoutController;
import unnamed.PlayerState;
import unnamed.TaskRunner8;
import unnamed.TaskUtils;
import unnamed.UiUtils;
import unnamed.WindowSize;
import unnamed.VodItem;
import studio.daldefen.ottnavigator.integration.cast.CastManager;

public final class VodFocusOverlay extends PlayerLayoutController {
    public final VodPlayActivity vodActivity;

    public VodFocusOverlay(VodPlayActivity activity) {
        super(activity);
        vodActivity = activity;
        final var initializer = new TaskRunner8(2, this);
        listenerHolder = new SynchronizedLazyImpl<>(initializer);
    }

    @Override
    public FrameLayout createSheetView(FrameLayout videoLayer, FrameLayout sheetContainer) {
        // The sheet is inflated without attaching so it can be inserted at the index of a sibling
        // found by id, which puts it just below that sibling in drawing order; it starts with
        // match-parent width and zero height.
        final FrameLayout frameLayout = (FrameLayout) vodActivity.getLayoutInflater().inflate(NPFog.d(2137415932), sheetContainer, false);
        sheetContainer.addView(frameLayout, sheetContainer.indexOfChild(vodActivity.findViewById(NPFog.d(2137091926))), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        final View videoFocusOverlay = new View(vodActivity);
        videoFocusOverlay.setId(R.id.player_video_focus);
        videoFocusOverlay.setBackgroundResource(R.drawable.player_video_focus);
        // Starts non-focusable; onLayoutChanged makes it focusable only while the layout is
        // fullscreen.
        videoFocusOverlay.setFocusable(false);
        videoFocusOverlay.setOnKeyListener(new VodFocusKeyListener(this));
        videoFocusOverlay.setOnFocusChangeListener(new FocusWatcher(this));
        // The index plus one places the focus view directly above the found child; if that child
        // is absent, indexOfChild gives -1 and the view goes in at index 0, under every other
        // child.
        videoLayer.addView(videoFocusOverlay, videoLayer.indexOfChild(vodActivity.findViewById(NPFog.d(2137089359))) + 1, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // store reference to video focus overlay
        this.focusView = videoFocusOverlay;

        // post OverlayStarter to the main looper
        final Handler handler = new Handler(Looper.getMainLooper());
        // Posting defers OverlayStarter to a later turn of the main thread, after the views added
        // above are in place.
        handler.post(new OverlayStarter(this, frameLayout, videoFocusOverlay));
        return frameLayout;
    }

    @Override
    public boolean canShowSheet() {
        // With no controller the state stays null, matches neither value, and the sheet may not be
        // shown.
        MainActivity2.PanelState state = null;
        final var activity = getController();
        if (activity != null) {
            state = activity.panelState;
        }
        return ((state == MainActivity2.PanelState.Info) || (state == MainActivity2.PanelState.Panel));
    }

    @Override
    public void onFullscreenEnter() {
        // Only when PlayerState reports enabled are the orientation controller and the player told
        // of a configuration change, each with a null configuration.
        if (PlayerState.Companion.isEnabled()) {
            vodActivity.orientationController.onConfigurationChanged(null);
            final var player = vodActivity.player;
            if (player != null) player.onConfigurationChanged(null);
        }
    }

    @Override
    public void onFullscreenExit() {
        final var activity = getController();
        if (activity != null) activity.hidePanel();
    }

    @Override
    public void onLayoutChanged(WindowSize layoutState) {
        // Focus view focusability follows fullscreen, and leaving fullscreen also clears its focus
        // so a view that can no longer take focus does not keep it.
        if (focusView != null) {
            focusView.setFocusable(layoutState.isFullscreen());
            if (!layoutState.isFullscreen()) focusView.clearFocus();
        }
        final var activity = getController();
        // The controller is locked exactly while the layout is fullscreen.
        if (activity != null) activity.locked = layoutState.isFullscreen();
        // Brightness and volume bars are hidden in fullscreen and shown otherwise; an id not found
        // in the activity is skipped.
        for (final int itemID : Arrays.asList(R.id.seek_bar_brightness, R.id.seek_bar_volume)) {
            final var seekBar = vodActivity.findViewById(itemID);
            if (seekBar != null) seekBar.setVisibility(layoutState.isFullscreen() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Created on the first double tap by VodGestureListener and reused for later ones.
     */
    public MaterialIconView seekIcon;

    /**
     * Null until createSheetView runs, which onLayoutChanged checks before using it.
     */
    public View focusView;
    public ActionListener actionListener;

    public final SynchronizedLazyImpl listenerHolder;

    /** VodPlayActivity's form of getController. */
    public MainActivity2 getPanelController() {
        return getController();
    }

    /**
     * Null when the activity has no player or the player has no controller.
     */
    public MainActivity2 getController() {
        final var player = vodActivity.player;
        return player != null ? player.controller : null;
    }

    /**
     * D-pad up on the video focus view (VodFocusKeyListener; down moves to the sheet's buttons
     * instead): the video has nothing above it, so the press opens the player's control panel.
     */
    public void onDpadUp() {
        final var controller = getController();
        if (controller != null) controller.showPanel();
    }

    /** Active while the screen has a player with its controller attached. */
    public boolean isActive() {
        return getController() != null;
    }

    /**
     * True only in fullscreen, for a direction or confirm key, when the focused view is sheetView
     * itself or lies inside it; every other key, and a missing sheet, window, decor view or
     * focused view, gives false.
     */
    public boolean isFocusInside(int keyCode) {
        if (!isFullscreenState() || (!KeyCodes.directionKeys.contains(keyCode) && !KeyCodes.confirmKeys.contains(keyCode))) {
            return false;
        }
        final View sheetViewState = sheetView;
        if (sheetViewState == null) return false;
        final Window window = vodActivity.getWindow();
        if (window == null) return false;
        final View decorView = window.getDecorView();
        if (decorView == null) return false;
        View view = decorView.findFocus();
        // Walks parents up from the focused view; the root's parent is not a View, so the walk
        // ends there.
        while (view != null) {
            if (view == sheetViewState) return true;
            final ViewParent parent = view.getParent();
            view = (parent instanceof View) ? (View) parent : null;
        }
        return false;
    }

    /** VodPlayActivity's key form: the key is the sheet's (isFocusInside), not the player's. */
    public boolean dispatchKey(int keyCode) {
        return isFocusInside(keyCode);
    }

    public final class PlayerActions {
        /**
         * Zero when there is no player or no playback state, otherwise the player's position in
         * milliseconds.
         */
        public final long getPosition() {
            VodPlayer player = getPlayer();
            long position = 0L;
            if (player != null) {
                VodPlayer.PlaybackState playbackState = player.state;
                if (playbackState == null) playbackState = null;
                if (playbackState != null) {
                    position = player.getPositionMs();
                }
            }
            return position;
        }

        public final VodPlayer getPlayer() {
            return vodActivity.player;
        }

        /**
         * Null when there is no player or no playback state, otherwise the item held by that
         * state.
         */
        public final VodItem getItem() {
            VodPlayer player = getPlayer();
            VodItem result = null;
            if (player != null) {
                VodPlayer.PlaybackState playbackState = player.state;
                if (playbackState == null) playbackState = null;
                if (playbackState != null) {
                    result = playbackState.item;
                }
            }
            return result;
        }

        /**
         * No player means no action; a locked screen shows a message and runs nothing, else the
         * interaction time is stamped before the action is dispatched.
         */
        public final void appendActions(ActionListener.Action action) {
            final var activity = vodActivity;
            var player = getPlayer();
            if (player == null) return;
            VodPlayMenu menu = player.menu;
            if (player.screenLocked) {
                UiUtils.showMessage(UiUtils.INSTANCE, activity, BaseApplication.instance.getString(R.string.screen_is_locked));
                return;
            }
            // Interaction time is set to now plus TaskUtils.retryDelay, not to now.
            player.lastInteractionTime = System.currentTimeMillis() + TaskUtils.retryDelay;
            switch (action) {
                case QUALITY:
                    VodPlayMenu.showTrackMenu(menu, 0, 3);
                    return;
                case SPEED:
                    // The speed menu opens only when the application reports support; otherwise a
                    // premium-required message is shown.
                    if (BaseApplication.instance.isSupported()) {
                        menu.showSpeedMenu();
                    } else {
                        UiUtils.showMessage(UiUtils.INSTANCE, activity, BaseApplication.instance.getString(R.string.feature_requires_premium));
                    }
                    return;
                case CAST:
                    CastManager.showDialog(activity);
                    return;
                case BISCUIT:
                    menu.showMainMenu();
                    return;
                // Any action outside the four handled ones goes to
                // CreativeTypeHelper.throwUnsupported.
                default:
                    CreativeTypeHelper.throwUnsupported();
                    break;
            }
            return;
        }

        public final void handleItem(VodItem vodItem) {
            final var activity = vodActivity;
            var player = getPlayer();
            if (player == null) return;
            if (player.screenLocked) {
                UiUtils.showMessage(UiUtils.INSTANCE, activity, BaseApplication.instance.getString(R.string.screen_is_locked));
                return;
            }
            player.lastInteractionTime = System.currentTimeMillis() + TaskUtils.retryDelay;
            // The item is recorded in Analytics.history before playItemWithDefaults starts it on
            // the player.
            Analytics.history.remember(vodItem);
            VodPlayer.playItemWithDefaults(player, vodItem, 6);
        }
    }
}
