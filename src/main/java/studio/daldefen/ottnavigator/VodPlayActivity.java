/*
 * Hosts video-on-demand playback and routes the activity's lifecycle, configuration, input and
 * back events to a VodPlayer and a VodFocusOverlay. onCreate builds the VodPlayer, attaches its
 * MainActivity2 panel controller, cast callbacks and a periodic updater, and only then stores it
 * in playbackController, so every handler null-checks that field. Key events go first to the
 * overlay's dispatchKey, then to the panel's state-specific navigation, then to preference-mapped
 * actions or seek stepping. onKeyUp skips keys that onKeyDown already consumed, using
 * consumedKeyCode. An ActivityAudioBinder's pendingResume and suppressed flags decide, across
 * onStart, onResume, onPause, onStop and onDestroy, when the playback control is stopped and the
 * player released.
 */
package studio.daldefen.ottnavigator;

import android.animation.Animator;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import appnovatica.stbp.R;
import np.NPFog;

import studio.daldefen.ottnavigator.integration.cast.CastManager;
import studio.daldefen.ottnavigator.integration.player.ActivityAudioBinder;
import studio.daldefen.ottnavigator.integration.player.PlaybackController;
import studio.daldefen.ottnavigator.ui.views.ListScreen;

import unnamed.ActiveCounter;
import unnamed.BaseActivity;
import unnamed.CastBridge;
import unnamed.CreativeTypeHelper;
import unnamed.DisplayModeHelper;
import unnamed.InputEvent2;
import unnamed.IterableUtils;
import unnamed.KeyCodes;
import unnamed.MainThreadHandler;
import unnamed.OrientationHelper;
import unnamed.OrientationListener;
import unnamed.PlayerControls2;
import unnamed.PlayerLauncher;
import unnamed.PlayerLayoutController;
import unnamed.PlayerState;
import unnamed.Prefs;
import unnamed.ScreenNames;
import unnamed.SwitchTask5;
import unnamed.TaskUtils;
import unnamed.WindowSize;
import unnamed.UiUtils;

/**
 * Fulfils PlayerLayoutController.ControllerHolder by handing out the single VodFocusOverlay below;
 * the orientation, focus and layout work is delegated to it.
 */
public class VodPlayActivity extends BaseActivity implements PlayerLayoutController.ControllerHolder {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Built during field initialization with this activity. orientationController and hudShowTime
     * are final copies of this reference, so all three names always point to the same overlay
     * object.
     */
    public final VodFocusOverlay rotationManager = new VodFocusOverlay(this);
    public final ActivityAudioBinder playerLifecycle;
    /**
     * Stays null until the end of onCreate; both this field and player are assigned the same
     * VodPlayer there.
     */
    public VodPlayer playbackController;
    /** The same player and rotation manager, under the names some callers read. */
    public VodPlayer player;
    public final VodFocusOverlay orientationController = rotationManager;
    /** TouchRouter's name for the layout controller whose gestures take touches while its sheet layout shows. */
    public final VodFocusOverlay hudShowTime = rotationManager;

    {
        // Instance initializer, run at construction after the field initializers above; the binder
        // receives a SwitchTask5 bound to this activity.
        playerLifecycle = new ActivityAudioBinder(this, new SwitchTask5(20, this));
    }

    @Override
    public final PlayerLayoutController getController() {
        return rotationManager;
    }

    @Override public final String screenName() {
        return ScreenNames.VOD_PLAYBACK.getValue();
    }

    @Override public final boolean isStudioActivity() {
        return true;
    }

    /**
     * Only when PlayerState reports enabled: refreshes the overlay and then the player with a null
     * Configuration, in the same overlay-then-player order used by onConfigurationChanged.
     */
    @Override public final void onStartHook() {
        if (PlayerState.Companion.isEnabled()) {
            rotationManager.updateConfiguration(null);
            VodPlayer vodPlayer = playbackController;
            if (vodPlayer != null) vodPlayer.onConfigurationChanged(null);
        }
    }

    @Override
    public final void onBackPressed() {
        VodPlayer vodPlayer = playbackController;
        // && binds tighter than ||, so this reads (player exists and is locked) or the overlay did
        // not handle back. While the player is locked the overlay's handleBack is never called,
        // because of short-circuiting.
        if (vodPlayer != null && vodPlayer.screenLocked || !rotationManager.handleBack()) {
            VodPlayer vodPlayer2 = playbackController;
            boolean handled = false;
            if (vodPlayer2 != null) {
                VodPlayActivity vodPlayActivity = vodPlayer2.activity;
                // A locked screen swallows back and shows a message, so leaving requires unlocking
                // first.
                if (vodPlayer2.screenLocked) {
                    UiUtils uiUtils = UiUtils.INSTANCE;
                    BaseApplication baseApplication = BaseApplication.instance;
                    UiUtils.showMessage(uiUtils, vodPlayActivity, baseApplication.getString(R.string.screen_is_locked));
                    handled = true;
                } else {
                    // Interaction times throughout this class use currentTimeMillis plus
                    // TaskUtils.retryDelay, so each comparison stays on that same shifted clock.
                    vodPlayer2.lastInteractionTime = System.currentTimeMillis() + TaskUtils.retryDelay;
                    boolean isPanelMode = vodPlayActivity.rotationManager.isPanelLayout();
                    MainActivity2 mainActivity2 = vodPlayer2.controller;
                    // In panel layout, collapseOnBack is attempted only while the panel is in
                    // state Next; in any other panel state the press goes straight to the exit
                    // check. Outside panel layout, collapseOnBack is always tried first. A true
                    // result from collapseOnBack consumes the press.
                    if (isPanelMode ? mainActivity2.panelState != MainActivity2.PanelState.Next || !mainActivity2.collapseOnBack() : !mainActivity2.collapseOnBack()) {
                        BaseApplication baseApplication2 = BaseApplication.instance;
                        // Exit confirmation applies only on TV with confirmExit enabled (default
                        // true). The first press stores its time and shows a hint; a second press
                        // within 2000 ms falls through. Example: a press at 10000 stores 10000; a
                        // press at 11500 fails 12000 < 11500 and leaves; a press at 12500 shows
                        // the hint again.
                        if ((baseApplication2.isTv() && Prefs.confirmExit.getBoolean(true)) && vodPlayer2.lastBackPressTime + 2000 < System.currentTimeMillis() + TaskUtils.retryDelay) {
                            vodPlayer2.lastBackPressTime = System.currentTimeMillis() + TaskUtils.retryDelay;
                            UiUtils uiUtils2 = UiUtils.INSTANCE;
                            BaseApplication baseApplication3 = BaseApplication.instance;
                            UiUtils.showMessage(uiUtils2, vodPlayActivity, baseApplication3.getString(R.string.press_back_once_more_to_exit));
                            handled = true;
                        }
                    } else {
                        handled = true;
                    }
                }
            }
            // Also reached when playbackController is null, so back still works before the player
            // exists.
            if (!handled) {
                getOnBackPressedDispatcher().onBackPressed();
            }
        }
    }

    /**
     * super first, then the overlay, then the player. The same order is repeated for
     * picture-in-picture changes.
     */
    @Override public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        rotationManager.updateConfiguration(newConfig);
        VodPlayer vodPlayer = playbackController;
        if (vodPlayer != null) vodPlayer.onConfigurationChanged(newConfig);
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation is applied before the content view is set, so the first layout already uses
        // it.
        if (PlayerState.Companion.isAllowed()) {
            OrientationHelper.applyOrientation(this);
        }
        BaseActivity.ThemeApplier.applyTheme(getTheme());
        setContentView(NPFog.d(2137415933));
        VodFocusOverlay wd = rotationManager;
        // The overlay is refreshed before the player is built, so its layout state is ready for
        // the panel wiring at the end of this method.
        wd.updateConfiguration(null);
        VodPlayer vodPlayer = new VodPlayer(this);
        LayoutInflater.from(this);
        // uiHandler has to be set before the periodic updater is posted on it below.
        vodPlayer.uiHandler = new MainThreadHandler(this);
        vodPlayer.state = vodPlayer.new PlaybackState();
        vodPlayer.views = vodPlayer.new PlayerViews();
        (vodPlayer.controller = new MainActivity2(this, vodPlayer)).init();
        // The static bridge keeps only a WeakReference, so it does not keep the callbacks alive;
        // the same callbacks are registered with CastManager and detached again in onDestroy.
        CastBridge.listenerRef = new WeakReference<>(vodPlayer.castCallbacks);
        CastManager.attachHost(this, vodPlayer.castCallbacks);
        Handler handler = vodPlayer.uiHandler;
        // The first periodic update runs 1000 ms after creation, on the player's handler.
        handler.postDelayed(vodPlayer.new PeriodicUpdater(), 1000L);
        // The player is published only after setup, so any handler that ran earlier saw null and
        // skipped its work.
        playbackController = vodPlayer;
        player = vodPlayer;
        // When enabled: re-applies any saved WindowSize through the panel controller, hooks the
        // fullscreen button to the overlay, and syncs the button with the current fullscreen flag.
        if (PlayerState.Companion.isEnabled()) {
            WindowSize savedState = wd.layoutState;
            if (savedState != null) {
                MainActivity2 panelController = wd.getPanelController();
                if (panelController != null) panelController.applyLayout(savedState);
            }
            View findViewById = wd.activity.findViewById(NPFog.d(2137091309));
            if (findViewById != null) {
                // The listener captures wd, the final overlay, so clicks always reach this
                // activity's overlay.
                findViewById.setOnClickListener(view -> wd.handleFullscreenRequest());
            }
            WindowSize layoutState = wd.layoutState;
            if (layoutState != null) {
                wd.updateFullscreenButton(layoutState, wd.isFullscreen);
            }
        }
    }

    @Override public final void onDestroy() {
        ActivityAudioBinder audioLifecycle = playerLifecycle;
        // The flag is read and then cleared. When it was set, onStop returned early without
        // releasing anything, so the counter, player and display mode are released here instead.
        boolean pendingResume = audioLifecycle.pendingResume;
        audioLifecycle.pendingResume = false;
        if (pendingResume) {
            ActiveCounter.INSTANCE.release();
        }
        // The provider may return null; the control is stopped in either case of the flag.
        PlaybackController.PlayerControl playerControl = audioLifecycle.playerProvider.invoke();
        if (playerControl != null) {
            PlaybackController.stop(playerControl);
        }
        if (pendingResume) {
            VodPlayer vodPlayer = playbackController;
            if (vodPlayer != null) vodPlayer.releasePlayer();
            DisplayModeHelper.applyStartupMode(this);
        }
        VodPlayer vodPlayer = playbackController;
        if (vodPlayer != null) {
            // Matches the CastManager.attachHost call in onCreate.
            CastManager.detachHost(vodPlayer.castCallbacks);
        }
        super.onDestroy();
    }

    // Mouse wheel scrolls the player panel
    @Override
    public final boolean onGenericMotionEvent(MotionEvent event) {
        // In the code, a wheel event changes the volume by one step per event: a negative vertical
        // axis gives -1 and a positive one gives +1.
        VodPlayer player = playbackController;
        if (player != null
                && (event.getSource() & InputDevice.SOURCE_MOUSE) != 0
                && event.getActionMasked() == MotionEvent.ACTION_SCROLL) {
            float value = event.getAxisValue(MotionEvent.AXIS_VSCROLL);
            // A zero scroll is consumed with no effect.
            if (value == 0.0f) {
                return true;
            }
            // When changeVolume returns false, the event falls through to super.
            if (player.changeVolume(value < 0.0f ? -1 : 1)) {
                VodPlayer.PlayerViews playerViews = player.views;
                playerViews.showVolumeHud();
                return true;
            }
        }
        return super.onGenericMotionEvent(event);
    }

    @Override
    public final boolean onKeyDown(final int keyCode, final KeyEvent event) {
        VodFocusOverlay wd = rotationManager;
        // In panel layout with no focused view, the first up or down key only gives focus to the
        // overlay's focusView, so later keys have a target.
        if (wd.isPanelLayout()) {
            Window window = wd.vodActivity.getWindow();
            View currentFocus = null;
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) currentFocus = decorView.findFocus();
            }
            if (currentFocus == null && (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN)) {
                View focusView = wd.focusView;
                if (focusView != null && focusView.requestFocus()) {
                    return true;
                }
            }
        }

        // The overlay gets every key before the player. A true result skips all handling below and
        // goes to super.onKeyDown.
        if (!wd.dispatchKey(keyCode)) {
            VodPlayer vodPlayer = playbackController;
            if (vodPlayer != null) {
                // Cleared on every key down; it is set again only when panel navigation consumes
                // the key, so that onKeyUp swallows the matching release.
                vodPlayer.consumedKeyCode = 0;
                boolean handledKey;
                // Labeled block: a break leaves with handledKey already assigned. Falling off the
                // end sets handledKey to true, so locked screens, tracked digits and deferred
                // actions are consumed here.
                keyHandling:
                {
                    if (!vodPlayer.screenLocked) {
                        MainActivity2 mainActivity22 = vodPlayer.controller;
                        RecyclerView rv = mainActivity22.recyclerView;
                        View section = mainActivity22.overlayView;
                        ListScreen listScreen = mainActivity22.listScreen;
                        LinearLayout container = mainActivity22.panelLayout;
                        View sidebar = mainActivity22.headerView;

                        Boolean result = null;
                        // Panel navigation runs only when the panel is unlocked or is in state
                        // Next. A null result means the panel passed and generic handling follows.
                        // true consumes the key. false sends it to super.onKeyDown and skips key
                        // tracking and actions.
                        if (!mainActivity22.locked || mainActivity22.panelState == MainActivity2.PanelState.Next) {
                            // Ordinals 0 and 1 leave result null. Each of ordinals 2 to 4 has its
                            // own navigation rules.
                            switch (mainActivity22.panelState.ordinal()) {
                                case 0:
                                case 1:
                                    break;
                                case 2:
                                    mainActivity22.prepare();
                                    // While needsFocus is set, the first navigation or OK key only
                                    // makes the sidebar focusable and focuses it, and clears the
                                    // flag.
                                    if (mainActivity22.needsFocus) {
                                        if (MainActivity2.navKeys.contains(keyCode) || KeyCodes.OK_KEYS.contains(keyCode)) {
                                            mainActivity22.needsFocus = false;
                                            sidebar.setFocusable(true);
                                            mainActivity22.refreshFocus();
                                            sidebar.requestFocus();
                                            result = true;
                                        }
                                    } else if (mainActivity22.contentView.hasFocus()) {
                                        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                                            // Left and right step focus through the item views of
                                            // the collected tiles. The list capacity comes from
                                            // sizeOrDefault, with 10 as the fallback.
                                            ArrayList<MainActivity2.TileHolder> items = mainActivity22.collectItems();
                                            ArrayList<View> views = new ArrayList<>(
                                                    IterableUtils.sizeOrDefault(items, 10));
                                            for (MainActivity2.TileHolder tileHolder : items) {
                                                views.add(tileHolder.itemView);
                                            }
                                            MainActivity2.moveFocus(-1, views);
                                            result = true;
                                        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                                            ArrayList<MainActivity2.TileHolder> items = mainActivity22.collectItems();
                                            ArrayList<View> views = new ArrayList<>(
                                                    IterableUtils.sizeOrDefault(items, 10));
                                            for (MainActivity2.TileHolder tileHolder : items) {
                                                views.add(tileHolder.itemView);
                                            }
                                            MainActivity2.moveFocus(1, views);
                                            result = true;
                                        } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                                            sidebar.requestFocus();
                                            result = true;
                                        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                                            // Down is consumed even when there is nothing left to
                                            // scroll.
                                            if (mainActivity22.canScrollDown()) mainActivity22.scrollDown();
                                            result = true;
                                        } else if (KeyCodes.OK_KEYS.contains(keyCode)) {
                                            result = false;
                                        }
                                    } else {
                                        // With focus outside the content, up expands the panel and
                                        // down opens the options; any other key leaves result
                                        // null.
                                        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                                            mainActivity22.expand();
                                            result = true;
                                        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                                            mainActivity22.showOptions(null);
                                            result = true;
                                        }
                                    }
                                    break;
                                case 3:
                                    mainActivity22.prepare();
                                    ArrayList<View> channels = listScreen.getItems();
                                    // With focusedView focused, left and right move through the
                                    // list screen's items, up is swallowed, and down enters the
                                    // RecyclerView.
                                    if (mainActivity22.focusedView.hasFocus()) {
                                        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                                            MainActivity2.moveFocus(-1, channels);
                                            result = true;
                                        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                                            MainActivity2.moveFocus(1, channels);
                                            result = true;
                                        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                                            View viewAtIndex = rv.getChildAt(0);
                                            (viewAtIndex != null ? viewAtIndex : rv).requestFocus();
                                            result = true;
                                        } else if (keyCode != KeyEvent.KEYCODE_DPAD_UP) {
                                            if (KeyCodes.OK_KEYS.contains(keyCode)) {
                                                result = false;
                                            }
                                        } else result = true;
                                    } else {
                                        // Outside that view, left, right and OK return false to
                                        // super, up moves focus via focusUp, and down is
                                        // swallowed.
                                        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                                            result = false;
                                        } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                                            listScreen.focusUp();
                                            result = true;
                                        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                                            result = true;
                                        } else if (KeyCodes.OK_KEYS.contains(keyCode)) {
                                            result = false;
                                        }
                                    }
                                    break;
                                case 4:
                                    // Any arrow key first bumps animationGen, cancels and drops
                                    // the running animator, clears expanded and hides the section.
                                    // Left and right then also move focus among the panel layout's
                                    // child views.
                                    if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                                        result = true;
                                        mainActivity22.animationGen++;
                                        Animator a = mainActivity22.currentAnimator;
                                        if (a != null) a.cancel();
                                        mainActivity22.currentAnimator = null;
                                        mainActivity22.expanded = false;
                                        section.setVisibility(View.INVISIBLE);
                                        MainActivity2.moveFocus(-1, MainActivity2.collectViews(container));
                                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                                        result = true;
                                        mainActivity22.animationGen++;
                                        Animator a = mainActivity22.currentAnimator;
                                        if (a != null) a.cancel();
                                        mainActivity22.currentAnimator = null;
                                        mainActivity22.expanded = false;
                                        section.setVisibility(View.INVISIBLE);
                                        MainActivity2.moveFocus(1, MainActivity2.collectViews(container));
                                    } else if (KeyCodes.OK_KEYS.contains(keyCode)) {
                                        result = false;
                                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                                        result = true;
                                        mainActivity22.animationGen++;
                                        Animator a = mainActivity22.currentAnimator;
                                        if (a != null) a.cancel();
                                        mainActivity22.currentAnimator = null;
                                        mainActivity22.expanded = false;
                                        section.setVisibility(View.INVISIBLE);
                                    }
                                    break;
                                default:
                                    // Every state has its branch above.
                                    throw new kotlin.NoWhenBranchMatchedException();
                            }
                        }
                        // lastInteractionTime is refreshed for any panel result, false included,
                        // but only a true result marks the key as consumed for onKeyUp.
                        if (result != null) {
                            handledKey = result;
                            vodPlayer.lastInteractionTime = System.currentTimeMillis() + TaskUtils.retryDelay;
                            if (handledKey) vodPlayer.consumedKeyCode = keyCode;
                            break keyHandling;
                        }
                    }
                    // Tracking these keys lets the framework call onKeyLongPress and set
                    // FLAG_CANCELED_LONG_PRESS on their release, which onKeyUp checks. This also
                    // happens while the screen is locked.
                    if (KeyCodes.OK_KEYS.contains(keyCode) || keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN ||
                            keyCode == KeyEvent.KEYCODE_MENU) {
                        event.startTracking();
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        event.startTracking();
                    }
                    if (!vodPlayer.screenLocked) {
                        // Left and right use user-configurable actions; every other key goes
                        // through PlayerLauncher.mapKeyCode.
                        InputEvent2 event2 =
                                keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? Prefs.leftKeyAction.getAction() :
                                        keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ? Prefs.rightKeyAction.getAction() :
                                                PlayerLauncher.mapKeyCode(keyCode, null);
                        // An action runs on key down only when its interceptor exists and returns
                        // true. Otherwise the key is consumed at handledKey = true and the mapped
                        // action is left for onKeyUp.
                        if (event2 != InputEvent2.NONE && event2.interceptor != null && event2.interceptor.invoke()) {
                            vodPlayer.processAction(event2);
                        } else if (event2 == InputEvent2.NONE && (keyCode < KeyEvent.KEYCODE_0 || keyCode > KeyEvent.KEYCODE_9)) {
                            // Seek keys: holding a key grows the step
                            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD || keyCode == KeyEvent.KEYCODE_BUTTON_R1 ||
                                    keyCode == KeyEvent.KEYCODE_F9 || keyCode == KeyEvent.KEYCODE_MEDIA_STEP_FORWARD) {
                                vodPlayer.lastInteractionTime = System.currentTimeMillis() + TaskUtils.retryDelay;
                                // Holding forward makes the step grow with the repeat count: below
                                // 15 gives 1, 15 to 39 gives 3, and 40 or more gives 5. Example:
                                // at repeat 20, stepSeekOffset(seekOffset, 3).
                                int count = event.getRepeatCount() < 15 ? 1 :
                                        event.getRepeatCount() < 40 ? 3 : 5;
                                // Steps are added to seekOffset and shown on the seek bar at once,
                                // while the seek itself is left to scheduleSeek.
                                vodPlayer.seekOffset = VodPlayer.stepSeekOffset(vodPlayer.seekOffset, count);
                                vodPlayer.updateSeekBar();
                                vodPlayer.scheduleSeek();
                            } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_MEDIA_REWIND || keyCode == KeyEvent.KEYCODE_BUTTON_L1 ||
                                    keyCode == KeyEvent.KEYCODE_F7 || keyCode == KeyEvent.KEYCODE_MEDIA_STEP_BACKWARD) {
                                vodPlayer.lastInteractionTime = System.currentTimeMillis() + TaskUtils.retryDelay;
                                // Backward grows more slowly: 1 below 15 repeats and 2 after that,
                                // passed as a negative count.
                                int count = event.getRepeatCount() < 15 ? 1 : 2;
                                vodPlayer.seekOffset = VodPlayer.stepSeekOffset(vodPlayer.seekOffset, -count);
                                vodPlayer.updateSeekBar();
                                vodPlayer.scheduleSeek();
                            } else {
                                // Unmapped, non-seek keys go to super.onKeyDown.
                                handledKey = false;
                                break keyHandling;
                            }
                        }
                    }
                    handledKey = true;
                }
                if (handledKey) {
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onKeyLongPress(int keyCode, KeyEvent event) {
        // The overlay again gets the key first. Long-press actions are then read from per-key
        // preferences.
        if (!rotationManager.dispatchKey(keyCode)) {
            VodPlayer vodPlayer = playbackController;
            if (vodPlayer != null) {
                MainActivity2 mainActivity2 = vodPlayer.controller;
                boolean handledKey = false;
                // In the Episodes and Next panel states a long press triggers nothing here and
                // falls to super.
                if (mainActivity2.panelState != MainActivity2.PanelState.Episodes && mainActivity2.panelState != MainActivity2.PanelState.Next) {
                    InputEvent2 event2 = null;

                    if (KeyCodes.OK_KEYS.contains(keyCode)) {
                        event2 = Prefs.okLongPressAction.getAction();
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        event2 = Prefs.leftLongPressAction.getAction();
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        event2 = Prefs.rightLongPressAction.getAction();
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                        event2 = Prefs.upLongPressAction.getAction();
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        event2 = Prefs.downLongPressAction.getAction();
                    } else if (keyCode == KeyEvent.KEYCODE_MENU) {
                        event2 = Prefs.menuLongPressAction.getAction();
                    }

                    // Keys without a long-press preference leave event2 null; the press is
                    // consumed only if processAction reports true.
                    if (event2 != null) handledKey = vodPlayer.processAction(event2);
                }
                if (handledKey) {
                    return true;
                }
            }
        }
        return super.onKeyLongPress(keyCode, event);
    }

    @Override
    public final boolean onKeyUp(final int keyCode, final KeyEvent event) {
        if (!rotationManager.dispatchKey(keyCode)) {
            VodPlayer vodPlayer = playbackController;
            if (vodPlayer != null) {
                // A locked screen swallows every release.
                if (vodPlayer.screenLocked) {
                    return true;
                }
                // The release of a key that panel navigation consumed on key down is swallowed
                // once, and the marker is reset.
                if (vodPlayer.consumedKeyCode == keyCode) {
                    vodPlayer.consumedKeyCode = 0;
                    return true;
                }
                // The long-press action has already run, so the short-press action is skipped.
                if ((event.getFlags() & KeyEvent.FLAG_CANCELED_LONG_PRESS) != 0) {
                    return true;
                }

                InputEvent2 event2 =
                        keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? Prefs.leftKeyAction.getAction() :
                                keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ? Prefs.rightKeyAction.getAction() :
                                        PlayerLauncher.mapKeyCode(keyCode, null);

                // The DEFAULT action gives OK and MENU their built-in behaviour; a tvOnly action
                // is honoured only on TV.
                if (event2 == InputEvent2.DEFAULT
                        && (!event2.tvOnly || BaseApplication.instance.isTv())) {
                    if (KeyCodes.OK_KEYS.contains(keyCode)) {
                        vodPlayer.lastInteractionTime = System.currentTimeMillis() + TaskUtils.retryDelay;
                        // OK shows the overlay. If it is still not visible, the panel is switched
                        // unless it is already in state Panel. If it is visible and the panel is
                        // Hidden, the panel collapses.
                        vodPlayer.showOverlay();
                        boolean overlayVisible = vodPlayer.isOverlayVisible();
                        MainActivity2 mainActivity2 = vodPlayer.controller;
                        if (!overlayVisible) {
                            if (mainActivity2.panelState != MainActivity2.PanelState.Panel) {
                                MainActivity2.switchPanel(mainActivity2, false, 3);
                            }
                            return true;
                        }
                        if (mainActivity2.panelState == MainActivity2.PanelState.Hidden) {
                            mainActivity2.collapse();
                        }
                        return true;
                    }
                    if (keyCode == KeyEvent.KEYCODE_MENU) {
                        vodPlayer.lastInteractionTime = System.currentTimeMillis() + TaskUtils.retryDelay;
                        // MENU expands the panel before opening the main menu.
                        vodPlayer.controller.expand();
                        vodPlayer.menu.showMainMenu();
                        return true;
                    }
                }

                if (event2 != InputEvent2.NONE) {
                    // When the interceptor returns true, processAction is skipped because of
                    // short-circuiting.
                    if (event2.interceptor != null && event2.interceptor.invoke() || vodPlayer.processAction(event2)) {
                        return true;
                    }
                }
                // Fallback for up and down when no action consumed the key, including the DEFAULT
                // action; the two calls differ only in the last argument.
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    MainActivity2.switchPanel(vodPlayer.controller, false, 3);
                    return true;
                }
                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    MainActivity2.switchPanel(vodPlayer.controller, false, 2);
                    return true;
                }
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override public final void onPause() {
        super.onPause();
        PlayerLayoutController wd = rotationManager;
        // The orientation listener is disabled only when an orientation was requested, mirroring
        // the enable in onResume.
        if (wd.requestedOrientation != null) {
            ((OrientationListener) wd.orientationListener.getValue()).disable();
        }
        // Playback continues in multi-window or picture-in-picture mode. tryResumeInBackground is
        // asked only when neither of those is active, and a true result also skips the pause.
        boolean skipPause = isInMultiWindowMode() || isInPictureInPictureMode() || playerLifecycle.tryResumeInBackground();
        if (!skipPause) {
            VodPlayer vodPlayer = playbackController;
            if (vodPlayer != null) {
                MainThreadHandler handler = vodPlayer.uiHandler;
                // Pausing means pausing the handler, turning off play-when-ready and saving
                // progress, in that order.
                handler.setPaused(true);
                PlayerControls2 playerControls2 = vodPlayer.player;
                if (playerControls2 != null) playerControls2.setPlayWhenReady(false);
                VodPlayer.saveProgress(vodPlayer, null, 3);
            }
        }
    }

    /**
     * Same overlay-then-player refresh as onConfigurationChanged, so entering or leaving
     * picture-in-picture relayouts both.
     */
    @Override public final void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        rotationManager.updateConfiguration(newConfig);
        VodPlayer vodPlayer = playbackController;
        if (vodPlayer != null) vodPlayer.onConfigurationChanged(newConfig);
    }

    @Override public final void onResume() {
        ActivityAudioBinder audioLifecycle = playerLifecycle;
        super.onResume();
        VodPlayer vodPlayer = playbackController;
        // The player starts unless the binder is suppressed and playback is inactive; active
        // playback restarts even while suppressed.
        if (vodPlayer != null && (!audioLifecycle.suppressed || vodPlayer.isPlaybackActive())) {
            vodPlayer.startPlayer();
        }
        PlayerLayoutController wd = rotationManager;
        if (wd.requestedOrientation != null && wd.isSensorEnabled()) {
            ((OrientationListener) wd.orientationListener.getValue()).enable();
        }
        VodPlayer vodPlayer2 = playbackController;
        // suppressed is cleared only after the start decision above, so it affects just this one
        // resume.
        boolean startPlayback = vodPlayer2 != null && !vodPlayer2.stopped;
        audioLifecycle.suppressed = false;
        PlaybackController.PlayerControl control = audioLifecycle.playerProvider.invoke();
        // With no playback control there is nothing to sync. Otherwise the control is started, or
        // stopped when the player is missing or marked stopped.
        if (control == null) return;
        if (!startPlayback) {
            PlaybackController.stop(control);
        } else {
            PlaybackController.start(audioLifecycle.activity, control);
        }
    }

    @Override public final void onStart() {
        super.onStart();
        // The binder's gate is released after super.onStart.
        playerLifecycle.releaseGate();
    }

    @Override public final void onStop() {
        ActivityAudioBinder audioLifecycle = playerLifecycle;
        // While a resume is pending, release is deferred: onDestroy checks the same flag and
        // performs the release there.
        if (audioLifecycle.pendingResume) {
            super.onStop();
            return;
        }
        PlaybackController.PlayerControl playerControl = audioLifecycle.playerProvider.invoke();
        if (playerControl != null) {
            PlaybackController.stop(playerControl);
        }
        // Stop order: control, active counter, player, then the startup display mode; super.onStop
        // runs last.
        ActiveCounter.INSTANCE.release();
        VodPlayer vodPlayer = playbackController;
        if (vodPlayer != null) vodPlayer.releasePlayer();
        DisplayModeHelper.applyStartupMode(this);
        super.onStop();
    }
}
