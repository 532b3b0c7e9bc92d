/*
 * Turns remote-control and keyboard presses on the player screen into player actions. onKeyDown
 * records each accepted press in lastKeyPress. It lets a pending quick switch or an action's
 * interceptor claim the key, starts long-press tracking for confirm, up, down, menu and some
 * left/right presses, and seeks directly on unbound left/right and media step keys. onKeyUp acts
 * only on a release that matches the recorded press, then opens menus, starts channel-number entry
 * or runs the bound action. performAction dispatches an InputEvent2 by its ordinal and is reached
 * from both key paths, from runKeyShortcut's per-key preferences and from handle.
 */
package unnamed;

import studio.daldefen.ottnavigator.ui.Bread;

import android.content.Intent;
import android.os.Handler;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import appnovatica.stbp.R;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;

import np.NPFog;

import studio.daldefen.ottnavigator.AppGlobals;
import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainController;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.StudioActivity;
import studio.daldefen.ottnavigator.integration.cast.CastManager;
import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingDialogs;
import studio.daldefen.ottnavigator.recording.RecordingManager;
import studio.daldefen.ottnavigator.recording.RecordingRepository;
import studio.daldefen.ottnavigator.recording.RecordingsAdapter;
import studio.daldefen.ottnavigator.ui.views.ChannelInfoQuickSwitchView;
import studio.daldefen.ottnavigator.ui.views.PlayerHud;
import studio.daldefen.ottnavigator.ui.views.PlayerLayerOverlayView;

/**
 * Acts on one player screen: the activity and the playback controller are set once in the
 * constructor and used by every method below.
 */
public final class PlayerKeyHandler implements NavigationHandler {
    public final PlayerActivity activity;
    public final PlaybackController playback;
    /**
     * Key code and timestamp of the latest key-down that was not cancelled; onKeyUp compares a
     * release against both parts before acting on it.
     */
    public KotlinPair<Integer, Long> lastKeyPress;

    public PlayerKeyHandler(PlaybackController playback, PlayerActivity activity) {
        this.activity = activity;
        this.playback = playback;
        // Time 0 makes the stored press already stale, so any release before the first key-down
        // fails the match and is ignored, or only consumed if it is BACK.
        lastKeyPress = new KotlinPair<>(0, 0L);
    }

    /**
     * Returns true when the press is consumed here. A cancelled event returns before lastKeyPress
     * is written, so it can never arm a release. The quick-switch check and the interceptor run
     * before any tracking, so they take precedence over long-press handling and seeking.
     */
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        PlayerActivity activity = this.activity;
        ConcurrentSkipListSet<Integer> activeKeys = activity.activeKeys;
        if (event.isCanceled()) {
            return false;
        }
        // Uses the same clock, System time plus TaskUtils.retryDelay, that onKeyUp compares against.
        // Both sides must keep the same offset or the 2-second window shifts.
        lastKeyPress = new KotlinPair<>(keyCode, System.currentTimeMillis() + TaskUtils.retryDelay);
        // confirmKeys is a set of key codes; membership is computed once here and reused by the
        // quick-switch check and the tracking test below.
        boolean isConfirm = KeyCodes.confirmKeys.contains(keyCode);
        if (isConfirm) {
            ChannelInfoQuickSwitchView channelInfoQuickSwitchView = activity.quickSwitchView;
            if (channelInfoQuickSwitchView == null) {
                channelInfoQuickSwitchView = null;
            }
            // While a quick channel switch is pending, the confirm press is only swallowed; the
            // switch itself is run on the matching key-up.
            if (channelInfoQuickSwitchView.isSwitchPending()) {
                return true;
            }
        }

        PlaybackController contextVar = this.playback;
        // mapKeyCode gives the action bound to this key for the current playback, or NONE when the
        // key has no binding; the same lookup is repeated in onKeyUp.
        InputEvent2 mapKeyCode2 = PlayerLauncher.mapKeyCode(keyCode, contextVar);
        if (mapKeyCode2 != InputEvent2.NONE) {
            Action<Boolean> cond = mapKeyCode2.interceptor;
            // An interceptor that returns true makes the bound action run at once on key-down; a
            // null interceptor or a false result leaves the action for onKeyUp.
            if (cond != null && cond.invoke().booleanValue()) {
                performAction(mapKeyCode2, null);
                return true;
            }
        }

        // startTracking lets the framework report a long press for these keys; nothing runs on the
        // press itself, the action waits for the release.
        if (isConfirm || keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN || keyCode == KeyEvent.KEYCODE_MENU) {
            event.startTracking();
            return true;
        }

        // Left and right are held for release only on live streams that cannot seek, or when bound
        // to an action; in every other case they fall through to the seek branch below.
        if ((keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) && ((contextVar.isLive() && !contextVar.isSeekable()) || mapKeyCode2 != InputEvent2.NONE)) {
            event.startTracking();
            return true;
        }

        // A locked player skips this whole block and reaches the final return true, so unbound
        // keys are swallowed while locked.
        if (mapKeyCode2 == InputEvent2.NONE && !contextVar.locked) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_MEDIA_STEP_BACKWARD || keyCode == KeyEvent.KEYCODE_MEDIA_REWIND || keyCode == KeyEvent.KEYCODE_F7 || keyCode == KeyEvent.KEYCODE_BUTTON_L2) {
                // activeKeys comes from the activity; a seek step is taken only while it is empty,
                // yet the key is consumed either way.
                if (activeKeys.isEmpty()) {
                    seekByKey(event.getRepeatCount(), false);
                }
                PlayerLayerOverlayView playerLayerOverlayView = activity.overlayView;
                // The inactivity timers are reset with true only when the HUD info is not showing,
                // and with false when it already is.
                activity.resetInactivityTimers(!playerLayerOverlayView.getHudInfo().isShowing());
                return true;
            }

            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_MEDIA_STEP_FORWARD || keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD || keyCode == KeyEvent.KEYCODE_F9 || keyCode == KeyEvent.KEYCODE_BUTTON_R2) {
                if (activeKeys.isEmpty()) {
                    seekByKey(event.getRepeatCount(), true);
                }
                PlayerLayerOverlayView playerLayerOverlayView2 = activity.overlayView;
                activity.resetInactivityTimers(!playerLayerOverlayView2.getHudInfo().isShowing());
                return true;
            }

            // KEYCODE_0 to KEYCODE_9 are 7 to 16; any key outside that range is checked for media
            // next and previous, and otherwise returned unhandled.
            if (7 > keyCode || keyCode >= 17) {
                if (keyCode == KeyEvent.KEYCODE_MEDIA_NEXT) {
                    // Media next and previous act on key-down, without waiting for the release and
                    // without long-press tracking.
                    PlayerLauncher.postPlayerAction(contextVar, activity);
                    return true;
                }

                if (keyCode == KeyEvent.KEYCODE_MEDIA_PREVIOUS) {
                    PlayerLauncher.postWhenLoaded(contextVar, activity);
                    return true;
                }

                return false;
            }

            // Digit keys are left to the system when they are not handled here
            if (PrefKeys.ignoreDigitKeys.getBoolean(true)) {
                return false;
            }
            // Digits are claimed here only when isSupported returns true; the channel-number
            // overlay itself is opened on key-up.
            if (!BaseApplication.instance.isSupported()) {
                return false;
            }
        }
        // Reached for accepted digits, for bound keys without a firing interceptor (their action
        // then runs on key-up), and for any unbound key while the player is locked.
        return true;
    }

    /**
     * Acts on the release of a key whose press onKeyDown recorded; returns true when the release
     * is consumed.
     */
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        if (event.isCanceled()) {
            return false;
        }

        // Only a release that matches the last press within 2 seconds counts
        if (((Number) this.lastKeyPress.first).intValue() != keyCode
                || ((Number) this.lastKeyPress.second).longValue() + 2000L < System.currentTimeMillis() + TaskUtils.retryDelay) {
            // A release with another key code, or more than 2000 ms after the press, is ignored;
            // only BACK is still consumed. For example a press stored at 1000 accepts a release up
            // to 3000, while at 3001 the test 1000 + 2000 < 3001 holds and the release is dropped.
            if (keyCode != KeyEvent.KEYCODE_BACK) return false;
            return true;
        }

        boolean isConfirm = KeyCodes.confirmKeys.contains(keyCode);
        PlayerActivity activity = this.activity;
        if (isConfirm) {
            ChannelInfoQuickSwitchView channelInfoQuickSwitchView = activity.quickSwitchView;
            if (channelInfoQuickSwitchView == null) {
                channelInfoQuickSwitchView = null;
            }
            if (channelInfoQuickSwitchView.isSwitchPending()) {
                ChannelInfoQuickSwitchView channelInfoQuickSwitchView2 = activity.quickSwitchView;
                if (channelInfoQuickSwitchView2 == null) {
                    channelInfoQuickSwitchView2 = null;
                }
                if (channelInfoQuickSwitchView2.isSwitchPending()) {
                    // The pending switch held back on key-down is run now; the release is consumed
                    // even when no pending switch object is stored.
                    ChannelInfoQuickSwitchView.PendingSwitch pendingSwitch = channelInfoQuickSwitchView2.pendingSwitch;
                    if (pendingSwitch != null) {
                        pendingSwitch.run();
                    }
                    return true;
                }
            }
        }

        PlaybackController contextVar = this.playback;
        InputEvent2 mapKeyCode2 = PlayerLauncher.mapKeyCode(keyCode, contextVar);
        // Unbound keys keep fixed meanings: slash opens menus, audio-track and captions open the
        // track panel, TV network opens info, and digits start channel-number entry.
        if (mapKeyCode2 == InputEvent2.NONE) {
            if (keyCode == KeyEvent.KEYCODE_SLASH) {
                // Shift plus slash opens the secondary menu instead of the main one.
                if (event.hasModifiers(KeyEvent.META_SHIFT_ON)) {
                    new AppPanel(contextVar).showSecondaryMenu();
                    return true;
                }
                new AppPanel(contextVar).showMenu(null);
                return true;
            }

            if (keyCode == KeyEvent.KEYCODE_MEDIA_AUDIO_TRACK) {
                new AppPanel(contextVar).showTracks(null);
                // The panel opens, yet false is returned, so the release is still passed on to the
                // default handling.
                return false;
            }

            if (keyCode == KeyEvent.KEYCODE_CAPTIONS) {
                new AppPanel(contextVar).showTracks(null);
                return false;
            }

            if (keyCode == KeyEvent.KEYCODE_TV_NETWORK) {
                new AppPanel(contextVar).showInfo(null);
                return false;
            }

            // Same 7 to 16 digit range as onKeyDown; this branch runs only when the
            // ignoreDigitKeys preference is off.
            if (7 <= keyCode && keyCode < 17 && !PrefKeys.ignoreDigitKeys.getBoolean(true)) {
                if (BaseApplication.instance.isSupported()) {
                    Bread breadcrumb = contextVar.breadcrumb;
                    Category channelSource;
                    // The number is looked up in the source the breadcrumb resolves to, and falls
                    // back to the current channel's category when there is no breadcrumb or it
                    // resolves to null.
                    if (breadcrumb == null || (channelSource = breadcrumb.resolveSource()) == null) {
                        channelSource = contextVar.channel.category;
                    }
                    // keyCode - KEYCODE_0 gives the digit typed. For example, KEYCODE_5 (12) starts number
                    // entry at 5.
                    new ChannelNumberOverlay(contextVar.activity, channelSource, keyCode - KeyEvent.KEYCODE_0, new ChannelNumberAction(channelSource, 1, this));
                    return true;
                }
                // Without isSupported a message is shown, and the digit is still consumed so
                // nothing else handles it.
                UiUtils.showMessage(UiUtils.INSTANCE, activity, BaseApplication.instance.getString(NPFog.d(2138596351)));
                return true;
            }
            return false;
        }

        // When the interceptor returns true the action already ran on key-down, so the release is
        // only consumed and the action is not run a second time.
        Action<Boolean> cond = mapKeyCode2.interceptor;
        if (cond == null || !cond.invoke().booleanValue()) {
            // Otherwise the bound action runs now, and its result decides whether the release
            // counts as consumed.
            return performAction(mapKeyCode2, null);
        }
        return true;
    }

    /**
     * Looks up the action the user assigned to a confirm, arrow or menu key and runs it; any other
     * key, or a preference that yields null, returns false.
     */
    public final boolean runKeyShortcut(int keyCode) {
        InputEvent2 action;
        if (KeyCodes.confirmKeys.contains(keyCode)) {
            action = Prefs.confirmKeyAction.getAction();
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            action = Prefs.leftKeyAction.getAction();
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            action = Prefs.rightKeyAction.getAction();
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            action = Prefs.upKeyAction.getAction();
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            action = Prefs.downKeyAction.getAction();
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            action = Prefs.menuKeyAction.getAction();
        } else {
            action = null;
        }
        if (action == null) {
            return false;
        }
        // The result of performAction is not used; a key with an assigned action always counts as
        // handled.
        performAction(action, null);
        return true;
    }

    /**
     * Entry point from NavigationHandler; the int argument is boxed, and only case 58 reads it, as
     * the channel number.
     */
    @Override
    public final boolean handle(InputEvent2 action, int argument) {
        return performAction(action, argument);
    }

    /**
     * Gates an action on limited mode, premium status and the screen lock, runs any pending quick
     * switch, then dispatches on the ordinal. Returns false for NONE, for actions refused in
     * limited mode, for ordinals with no case and for volume steps or seeks the player cannot
     * make; most handled cases end by resetting the inactivity timers and returning true.
     */
    public final boolean performAction(InputEvent2 action, Integer argument) {
        PlayerLayerOverlayView.HudType seeking = PlayerLayerOverlayView.HudType.Seeking;
        PlayerLayerOverlayView.HudType volume = PlayerLayerOverlayView.HudType.Volume;
        PlayerActivity activity = this.activity;
        PlaybackController playback = this.playback;
        if (action != InputEvent2.NONE) {
            // Actions in allowedSet are refused with false while AppGlobals.limitedMode is set.
            if (((Set) InputEvent2.allowedSet.getValue()).contains(action)) {
                if (AppGlobals.limitedMode) {
                    return false;
                }
            }
            // A premium action on an install where isSupported is false is consumed without
            // running; the notice is shown unless suppressPremiumNotice is set.
            if (action.requiresPremium) {
                if (!BaseApplication.instance.isSupported()) {
                    if (!AppServices.suppressPremiumNotice) {
                        UiUtils.showMessage(UiUtils.INSTANCE, playback.activity, BaseApplication.instance.getString(R.string.feature_requires_premium));
                        return true;
                    }
                    return true;
                }
            }
            // While locked, only UNLOCK goes through; any other action is consumed and only the
            // lock message appears.
            if (playback.locked && action != InputEvent2.UNLOCK) {
                UiUtils.showMessage(UiUtils.INSTANCE, this.activity, BaseApplication.instance.getString(R.string.screen_is_locked));
                return true;
            }
            // Actions outside SUPPORTED_TYPES first run any pending quick switch, before the
            // action itself runs.
            if (!SupportedTypes.SUPPORTED_TYPES.contains(action)) {
                ChannelInfoQuickSwitchView channelInfoQuickSwitchView = activity.quickSwitchView;
                if (channelInfoQuickSwitchView == null) {
                    channelInfoQuickSwitchView = null;
                }
                if (channelInfoQuickSwitchView.isSwitchPending()) {
                    ChannelInfoQuickSwitchView.PendingSwitch pendingSwitch = channelInfoQuickSwitchView.pendingSwitch;
                    if (pendingSwitch != null) {
                        pendingSwitch.run();
                    }
                }
            }

            // hudFlag starts from the action's own flag; the seek cases 23 and 24 may clear it,
            // and its final value goes to resetInactivityTimers.
            int hudFlag = action.flag ? 1 : 0;
            // Cases follow InputEvent2's declaration order, so reordering that enum changes which
            // branch an action takes.
            switch (action.ordinal()) {
                case 1:
                    // Channel-list actions do nothing when the activity is not controllable; with
                    // the side-panel preference on they open a sheet, otherwise a
                    // ChannelSwitchAction runs.
                    if (activity.isControllable()) {
                        if (PrefKeys.useSidePanel.isEnabled()) {
                            PlayerLauncher.showSheet(this.playback, null, 6);
                        } else {
                            new ChannelSwitchAction(this.playback, 0, null, null, 30).run(activity);
                        }
                    }
                    break;
                case 2:
                    if (activity.isControllable()) {
                        if (PrefKeys.useSidePanel.isEnabled()) {
                            // Same choice as case 1, but scoped to the favorites category.
                            PlayerLauncher.showSheet(this.playback, (Category) DefaultSourceRegistry.favorites.getValue(), 4);
                        } else {
                            Category value = (Category) DefaultSourceRegistry.favorites.getValue();
                            new ChannelSwitchAction(this.playback, 1, value, null, 20).run(activity);
                        }
                    }
                    break;
                case 3:
                    if (activity.isControllable()) {
                        if (PrefKeys.useSidePanel.isEnabled()) {
                            // Same choice again, scoped to the recent category.
                            PlayerLauncher.showSheet(this.playback, (Category) DefaultSourceRegistry.recent.getValue(), 4);
                        } else {
                            Category value = (Category) DefaultSourceRegistry.recent.getValue();
                            new ChannelSwitchAction(this.playback, 1, value, null, 20).run(activity);
                        }
                    }
                    break;
                case 4:
                    if (activity.isControllable()) {
                        new ChannelSwitchAction(this.playback, 1, null, null, 24).run(activity);
                    }
                    break;
                case 5:
                    PlayerLauncher.showSheet(this.playback, null, 6);
                    break;
                case 6: {
                    // The current resize mode is read from the channel, and the next one is stored
                    // back in the channel's cached info.
                    int current = SettingsApplier.getResizeMode(playback.getChannel());
                    RangeHolder resizeModes = new RangeHolder(1, 4, 1);
                    int min = resizeModes.min;
                    int max = resizeModes.max;
                    // Modes cycle through 1 to 4: a current mode of 2 gives 3, while 4 gives 5,
                    // which is outside the range and becomes 1.
                    int resizeMode = current + 1;
                    // Wrap around to the first resize mode
                    if (min > resizeMode || resizeMode > max) {
                        resizeMode = 1;
                    }
                    Channel channel = playback.getChannel();
                    final int chosenMode = resizeMode;
                    // The mode is copied into a final local because a Java lambda can capture only
                    // effectively final values.
                    channel.getCachedInfo().apply(data -> (UnitObject) new ResizeOrMatchFunction(chosenMode, 0).invoke(data));
                    // The channel's info now holds the mode; the engine lays its picture out again.
                    PlayerEngine player = playback.getActivity().player;
                    if (player != null) {
                        player.updateLayout();
                    }
                    break;
                }
                case 7:
                case 8: {
                    int resizeMode;
                    // RESIZE_FIT sets mode 1; the other action of this pair sets mode 3. Unlike
                    // case 6 the label of the mode is then shown.
                    if (action == InputEvent2.RESIZE_FIT) {
                        resizeMode = 1;
                    } else {
                        resizeMode = 3;
                    }
                    Channel channel2 = playback.getChannel();
                    final int chosenMode2 = resizeMode;
                    channel2.getCachedInfo().apply(data -> (UnitObject) new ResizeOrMatchFunction(chosenMode2, 0).invoke(data));
                    // The channel's info now holds the mode; the engine lays its picture out again.
                    PlayerEngine player2 = playback.getActivity().player;
                    if (player2 != null) {
                        player2.updateLayout();
                    }
                    PlayerActivity playerActivity4 = this.activity;
                    String resizeModeLabel = PlayerLayoutUtils.resizeModeLabel(resizeMode);
                    // The first character of the label is title-cased when it is lowercase and the
                    // rest is appended from index 1; an empty label is shown as it is.
                    if (resizeModeLabel.length() > 0) {
                        StringBuilder sb = new StringBuilder();
                        char charAt = resizeModeLabel.charAt(0);
                        resizeModeLabel = StringConcat.appendTail(sb,
                                Character.isLowerCase(charAt) ? kotlin.text.CharsKt.titlecase(charAt, Locale.getDefault())
                                : String.valueOf(charAt), resizeModeLabel, 1);
                    }
                    UiUtils.showMessage(UiUtils.INSTANCE, playerActivity4, resizeModeLabel);
                    break;
                }
                case 9:
                    playback.getActivity().resetSeekingState();
                    break;
                case 10: {
                    // The previous channel comes from the global reference first and from the
                    // controller's previousSelection pair second; a previous channel equal to the
                    // current one is passed on as null.
                    Reference reference = AppGlobals.previousChannelRef();
                    Channel previous;
                    if (reference == null || (previous = (Channel) reference.get()) == null) {
                        KotlinPair pair2 = playback.previousSelection;
                        if (pair2 != null) {
                            previous = (Channel) pair2.first;
                        } else {
                            previous = null;
                        }
                    }
                    // resolve gets the candidate and a list holding the current channel; a
                    // non-null result is started in the PipController, otherwise a selectable
                    // provider is offered a load.
                    Channel channel5 = ChannelResolver.resolve(activity,
                            previous == null || Objects2.areEqual(previous, playback.getChannel()) ? null : previous,
                            kotlin.collections.CollectionsKt.listOf(playback.getChannel()));
                    if (channel5 != null) {
                        ((PipController) activity.chatHandler.getValue()).postStart(channel5);
                    } else {
                        if (ProviderRegistry.hasSelectableHandlers()) {
                            // The holder lets the callback refer to itself: the callback is built
                            // with the empty holder and then stored in it.
                            Holder errorHolder = new Holder<>();
                            ChannelLoadAction callback = new ChannelLoadAction(this, errorHolder);
                            errorHolder.value = callback;
                            Bread breadcrumb = playback.breadcrumb;
                            callback.invoke(breadcrumb != null ? breadcrumb.resolveSource() : null, playback.getChannel());
                        }
                    }
                    break;
                }
                case 11: {
                    // The player is finished before StudioActivity starts with the current channel
                    // key, plus the PipController's channel as channel2 when it differs.
                    playback.getActivity().finish();
                    PlayerActivity parentActivity = playback.getActivity();
                    Intent intent = new Intent(parentActivity, StudioActivity.class);
                    intent.putExtra("channel", playback.getChannel().channelKey);
                    Channel channel6 = ((PipController) activity.chatHandler.getValue()).getChannel();
                    if (channel6 != null && !Objects2.areEqual(channel6, playback.getChannel())) {
                        intent.putExtra("channel2", channel6.channelKey);
                    }
                    playback.getActivity().startActivity(intent);
                    break;
                }
                case 12: {
                    PipController pipController = (PipController) activity.chatHandler.getValue();
                    // Undo a swap (the mode toggleMode flips) before hiding, so the main channel stays in the main view.
                    if (pipController.controlsVisible) {
                        pipController.toggleMode();
                    }
                    pipController.hide();
                    break;
                }
                case 13:
                    // The PipController switches channel only while it is showing; otherwise the
                    // action does nothing.
                    if (((PipController) activity.chatHandler.getValue()).isShowing()) {
                        ((PipController) activity.chatHandler.getValue()).switchChannel();
                    }
                    break;
                case 14:
                    SettingsUtils.showSettingsMenu(playback);
                    break;
                case 15: {
                    AppPanel panel = new AppPanel(playback);
                    // Cases 15 to 17 differ only in the track type passed (2, 1 or 3) and in the
                    // title string.
                    panel.showTrackSelector(2, BaseApplication.Companion.getInstance().getString(NPFog.d(2138596024)), false);
                    break;
                }
                case 16: {
                    AppPanel panel = new AppPanel(playback);
                    panel.showTrackSelector(1, BaseApplication.Companion.getInstance().getString(NPFog.d(2138596027)), false);
                    break;
                }
                case 17: {
                    AppPanel panel = new AppPanel(playback);
                    panel.showTrackSelector(3, BaseApplication.Companion.getInstance().getString(NPFog.d(2138596025)), false);
                    break;
                }
                case 18: {
                    // Toggles all controller views together: gone while the flag is set, visible
                    // otherwise.
                    playback.seeking ^= true;
                    // Visibility is derived once from the new flag and applied to the container,
                    // the optional overlay and the overlay controller alike.
                    int visibility = View.VISIBLE;
                    if (playback.seeking) {
                        visibility = View.GONE;
                    }
                    ((PlaybackController.PlayerViews) playback.views.getValue()).container.setVisibility(visibility);
                    // playerOverlay may be null and is then left alone, while the other two views
                    // are always updated.
                    View view = ((PlaybackController.PlayerViews) playback.views.getValue()).playerOverlay;
                    if (view != null) {
                        view.setVisibility(visibility);
                    }
                    ((PlaybackController.PlayerViews) playback.views.getValue()).getOverlayController().setVisibility(visibility);
                    break;
                }
                case 19:
                    new AppPanel(playback).showInfo(null);
                    break;
                case 20:
                    ChannelMenu.showChannelMenuWithDefaults$default(playback.getChannel(), playback.getActivity(), null, null, null, 28);
                    break;
                case 21:
                    AppPanel.Companion.show(this.activity, PlaybackController.getCurrentStream(playback), false);
                    break;
                case 22:
                    new SpeedOverlay().show(activity, new SpeedCallback(3, this));
                    break;
                case 23: {
                    int result = 0;
                    // Live streams that cannot seek rewind only on favorite channels, by launching
                    // a DelayedCheckTask with rewindSeconds in milliseconds; for example 10
                    // seconds gives 10000.
                    if (!playback.isArchive() && !playback.isSeekable()) {
                        if (playback.getChannel().favorite) {
                            long rewindMillis = java.util.concurrent.TimeUnit.SECONDS.toMillis(PrefKeys.getInt(PrefKeys.rewindSeconds));
                            AppServices.launch(AppServices.INSTANCE, new DelayedCheckTask(playback, false, rewindMillis));
                        }
                        result = hudFlag;
                    } else {
                        SeekingState seekingState = activity.seekingState;
                        long currentTimeMillis = System.currentTimeMillis();
                        long millis2 = Log2.currentTimeOffset() + currentTimeMillis;
                        // The seek level drops by one with a new time; level 1 becomes 0 and
                        // clears the state to null, and no state at all gives -1.
                        int level2 = -1 + (seekingState != null ? seekingState.level : 0);
                        activity.setSeekingState(level2 == 0 ? null : new SeekingState(level2, millis2));
                        activity.getOverlayView().setHudType(seeking);
                        // A showing HUD is hidden at once and hudFlag stays 0; otherwise the
                        // action's flag is kept for the timer reset.
                        if (activity.getOverlayView().getHudInfo().isShowing()) {
                            activity.hudShowTime = 0L;
                            PlayerHud playerHud = activity.hud;
                            playerHud.hideNow();
                        } else {
                            result = hudFlag;
                        }
                    }
                    // The local result replaces hudFlag before the shared timer reset after the
                    // switch.
                    hudFlag = result;
                    break;
                }
                case 24: {
                    int result = 0;
                    if (playback.isArchive() || playback.isSeekable()) {
                        SeekingState seekingState = activity.seekingState;
                        long currentTimeMillis = System.currentTimeMillis();
                        long expiresAt = Log2.currentTimeOffset() + currentTimeMillis;
                        // Counterpart of case 23 moving forward: the level rises by one, for
                        // example from 2 to 3, and only archive or seekable playback steps.
                        int level = (seekingState != null ? seekingState.level : 0) + 1;
                        activity.setSeekingState(level == 0 ? null : new SeekingState(level, expiresAt));
                        activity.getOverlayView().setHudType(seeking);
                        if (activity.getOverlayView().getHudInfo().isShowing()) {
                            activity.hudShowTime = 0L;
                            PlayerHud playerHud = activity.hud;
                            playerHud.hideNow();
                        } else {
                            result = hudFlag;
                        }
                    } else {
                        result = hudFlag;
                    }
                    hudFlag = result;
                    break;
                }
                case 25:
                    // When CastManager.adjustVolume returns true the method returns at once
                    // without the timer reset; otherwise false is returned if the local player
                    // cannot step the volume.
                    if (CastManager.adjustVolume(false)) {
                        return true;
                    }
                    if (!Constants.canStep(-1, playback.getActivity().getPlayer())) {
                        return false;
                    }
                    activity.getOverlayView().setHudType(volume);
                    break;
                case 26:
                    if (CastManager.adjustVolume(true)) {
                        return true;
                    }
                    if (!Constants.canStep(1, playback.getActivity().getPlayer())) {
                        return false;
                    }
                    activity.getOverlayView().setHudType(volume);
                    break;
                case 27:
                    // The seek bar is made opaque and visible before focus is requested, since a
                    // view that is not visible cannot take focus.
                    activity.getOverlayView().getSeekBarVolume().setAlpha(1.0f);
                    activity.getOverlayView().getSeekBarVolume().setVisibility(View.VISIBLE);
                    activity.getOverlayView().getSeekBarVolume().requestFocus();
                    break;
                case 28:
                    if (!Constants.canSeek(playback.getActivity().getPlayer())) {
                        return false;
                    }
                    activity.getOverlayView().setHudType(volume);
                    break;
                case 29:
                    if (activity.isControllable()) {
                        if (PrefKeys.useSidePanel.isEnabled()) {
                            PlayerLauncher.showSheet(this.playback, null, 6);
                        } else {
                            PlaybackController controller = this.playback;
                            Channel channel = controller.getChannel();
                            new ChannelSwitchAction(controller, 5, null, channel, 12).run(activity);
                        }
                    }
                    break;
                case 30:
                    // Archive playback restarts the channel through startPlaybackWithDefaults; on
                    // other playback this acts only for favorite channels.
                    if (playback.isArchive()) {
                        PlayerActivity.startPlaybackWithDefaults(playback.getActivity(), 0, null, playback.getChannel(), null, 0, 0L, false, 112);
                    } else if (playback.getChannel().favorite) {
                        AppServices.launch(AppServices.INSTANCE, new DispatchTask10(8, this));
                    }
                    break;
                case 31:
                    // Both cases need live playback on a favorite channel; the boolean is the
                    // value given to postDelayedCheck, the same call seekByKey makes with false
                    // for a backward press.
                    if (playback.isLive() && playback.getChannel().favorite) {
                        PlayerLauncher.postDelayedCheck(this.playback, true);
                    }
                    break;
                case 32:
                    if (playback.isLive() && playback.getChannel().favorite) {
                        PlayerLauncher.postDelayedCheck(this.playback, false);
                    }
                    break;
                case 33:
                    SettingsUtils.showPlaybackSettings(playback);
                    break;
                case 34:
                    // Cases 34 and 35 pass false and true to switchChannel, and both need a
                    // controllable activity.
                    if (activity.isControllable()) {
                        activity.switchChannel(false);
                    }
                    break;
                case 35:
                    if (activity.isControllable()) {
                        activity.switchChannel(true);
                    }
                    break;
                case 36:
                    PlayerLauncher.showPipMenu(playback);
                    break;
                case 37:
                    // Play or pause is first offered to CastManager; only when it returns false is
                    // the local player paused or set playing.
                    if (!CastManager.togglePlayPause()) {
                        if (playback.getActivity().getPlayer().isPlaying()) {
                            playback.getActivity().getPlayer().pause();
                        } else {
                            playback.getActivity().getPlayer().setPlaying(true);
                        }
                    }
                    break;
                case 38:
                    // Search needs networking enabled; when isSupported is false a message is
                    // shown in its place.
                    if (NetworkUtils.isEnabled()) {
                        if (BaseApplication.Companion.getInstance().isSupported()) {
                            new SearchLauncher(this.activity, null, null, null, 26);
                        } else {
                            UiUtils.showMessage(UiUtils.INSTANCE, playback.getActivity(),
                                    BaseApplication.Companion.getInstance().getString(NPFog.d(2138596351)));
                        }
                    }
                    break;
                case 39:
                    break;
                case 40:
                    activity.getOverlayView().getSeekBarBrightness().setAlpha(1.0f);
                    activity.getOverlayView().getSeekBarBrightness().setVisibility(View.VISIBLE);
                    activity.getOverlayView().getSeekBarBrightness().requestFocus();
                    break;
                case 41:
                    new SearchLauncher(this.activity, null, null, null, 30);
                    break;
                case 42:
                    new ActionPanel(6, null, this.activity);
                    break;
                case 43:
                    // The lock marker follows the flag: visible when locked, gone otherwise.
                    playback.locked ^= true;
                    if (playback.locked) {
                        UiUtils.showMessage(UiUtils.INSTANCE, this.activity,
                                BaseApplication.Companion.getInstance().getString(NPFog.d(2138596709)));
                    }
                    activity.getOverlayView().getMarkerLocked().setVisibility(!playback.locked ? View.GONE : View.VISIBLE);
                    break;
                case 44:
                    if (activity.isControllable()) {
                        // Picks another category from the recent list: each recent channel is
                        // mapped to its category, and the first one that differs from the current
                        // channel's category wins. For example recent categories A, A, B with
                        // current A give B.
                        Category channelSource = playback.getChannel().category;
                        Iterable queryChannels = (Iterable) ChannelListManager.queryChannels(AppServices.channelListManager,
                                (Category) DefaultSourceRegistry.recent.getValue(), false, false, false, false, 62);
                        ArrayList arrayList2 = new ArrayList<>(CollectionUtils.sizeOrDefault(queryChannels, 10));
                        for (Channel channel : (Iterable<Channel>) queryChannels) {
                            arrayList2.add(channel.category);
                        }
                        // First source of the list that differs from the current one
                        Category other = null;
                        int size = arrayList2.size();
                        int index = 0;
                        while (index < size) {
                            Object candidate = arrayList2.get(index);
                            index++;
                            if (!Objects2.areEqual((Category) candidate, channelSource)) {
                                other = (Category) candidate;
                                break;
                            }
                        }
                        // When no category differs, the current one is kept, or favorites when the
                        // current category is null.
                        if (other == null) {
                            if (channelSource == null) {
                                channelSource = (Category) DefaultSourceRegistry.favorites.getValue();
                            }
                        } else {
                            channelSource = other;
                        }
                        new ChannelSwitchAction(this.playback, 1, channelSource, null, 20).run(activity);
                    }
                    break;
                case 45:
                    // Channel marking is off when markChannelMode is negative; otherwise the flag
                    // is flipped and the channel name plus a status string is shown.
                    if (PrefKeys.getInt(PrefKeys.markChannelMode) >= 0) {
                        Channel channel7 = playback.getChannel();
                        if (ChannelRepository.hasFlag(channel7)) {
                            Channel channel3 = playback.getChannel();
                            ChannelRepository.setFlag(channel3, false);
                            String format = playback.getChannel().displayName();
                            UiUtils.showMessage(UiUtils.INSTANCE, this.activity,
                                    format + ": " + BaseApplication.Companion.getInstance().getString(NPFog.d(2138595954)));
                        } else {
                            Channel channel3 = playback.getChannel();
                            ChannelRepository.setFlag(channel3, true);
                            String format2 = playback.getChannel().displayName();
                            UiUtils.showMessage(UiUtils.INSTANCE, this.activity,
                                    format2 + ": " + BaseApplication.Companion.getInstance().getString(NPFog.d(2138595953)));
                        }
                    }
                    break;
                case 46: {
                    PlayerActivity playerActivity = playback.getActivity();
                    FrameLayout frameLayout = playback.getActivity().frameLayout;
                    DimOverlay.showBrightnessMenu(playerActivity, frameLayout, null);
                    break;
                }
                case 47:
                    new AppPanel(playback).showFor(playback);
                    break;
                case 48:
                    playback.getActivity().finish();
                    break;
                case 49: {
                    // Opens the first visible provider's playlist; with no visible providers
                    // nothing happens.
                    ProviderRegistry.ProviderEntry firstProvider = kotlin.collections.CollectionsKt.firstOrNull(ProviderRegistry.visibleProviders);
                    if (firstProvider != null) {
                        new PlaylistHolder(firstProvider, null, null, null, null, 60).show(activity);
                    }
                    break;
                }
                case 50: {
                    // resolveStream(true) may give null, and then no programme dialog opens.
                    ProgramEntry streamInfo = playback.resolveStream(true);
                    if (streamInfo != null) {
                        boolean liveEnabled = BuildFlags.isLiveEnabledFlag();
                        new EpgInfoDialog(streamInfo, streamInfo, liveEnabled).show(activity);
                    }
                    break;
                }
                case 51:
                    new AppPanel(playback).showOverview();
                    break;
                case 52: {
                    // With fewer than two modes there is nothing to choose between, so only a
                    // message is shown.
                    List displayModes = DisplayModeHelper.getHighRefreshModes(activity);
                    if (displayModes.size() < 2) {
                        UiUtils.showMessage(UiUtils.INSTANCE, this.activity, BaseApplication.instance.getString(NPFog.d(2138595901)));
                    } else {
                        String title = BaseApplication.Companion.getInstance().getString(NPFog.d(2138596420));
                        OptionSheet actionMenu3 = new OptionSheet(14, null, title, false);
                        // Modes sorted by resolution times refresh rate, highest first
                        Iterator iterator = ((Iterable) kotlin.collections.CollectionsKt.reversed((Iterable) kotlin.collections.CollectionsKt.sortedWith((Iterable) displayModes,
                                new DisplayModeComparator<>()))).iterator();
                        while (iterator.hasNext()) {
                            Display.Mode next = (Display.Mode) iterator.next();
                            StringBuilder gc = new StringBuilder();
                            gc.append(next.getPhysicalWidth());
                            gc.append('\u00d7');
                            gc.append(next.getPhysicalHeight());
                            gc.append(", ");
                            // getRefreshRate is a float, so a label reads like 1920×1080, 60.0
                            // fps.
                            gc.append(next.getRefreshRate());
                            gc.append(" fps");
                            // Each option carries its Display.Mode in a SwitchAction, which runs
                            // when that option is picked.
                            SwitchAction switchAction = new SwitchAction(this, 9, next);
                            OptionSheet.addOption$default(actionMenu3, gc.toString(), null, null, false, false, null, null, null, null, null, null, false, null, null, false, null, null, null, switchAction, 524286);
                        }
                        actionMenu3.show(activity);
                    }
                    break;
                }
                case 53: {
                    PlayerActivity playerActivity14 = this.activity;
                    Channel channel9 = playback.channel;
                    EditorHost.launcher.launch(new ChannelEditor(playerActivity14, channel9, null, null, null), playerActivity14);
                    break;
                }
                case 54: {
                    LiveChannelAdapter liveChannelAdapter = new LiveChannelAdapter(activity);
                    MultiActionFunction channelListCallback = new MultiActionFunction(1, this);
                    new AdapterSheet(liveChannelAdapter, null, channelListCallback, 2).show(activity);
                    break;
                }
                case 55: {
                    ChannelPicker channelPicker2 = new ChannelPicker(this.activity, null, 4);
                    MultiActionFunction pickerCallback = new MultiActionFunction(1, this);
                    new AdapterSheet(channelPicker2, pickerCallback, null, 4).show(activity);
                    break;
                }
                case 56: {
                    String title = BaseApplication.instance.getString(NPFog.d(2138595366));
                    OptionSheet actionMenu = new OptionSheet(10, null, title, false);
                    // One option per entry of optionLabels: the value supplies the label text and
                    // the key is handed to DispatchTask2.
                    for (Map.Entry entry : (Set<Map.Entry>) ((Map) Prefs.optionLabels.getValue()).entrySet()) {
                        String str = (String) entry.getKey();
                        OptionSheet.addOption$default(actionMenu, (CharSequence) ((ValueProvider) entry.getValue()).invoke(), null, null, false, false, null,
                                null, null, null, null, null, false, null, null, false, null, null, null,
                                new DispatchTask2(this, 8, str), 524286);
                    }
                    actionMenu.show(activity);
                    break;
                }
                case 57:
                    MenuBuilder.buildMenuWithDefaults(14, null, this.activity);
                    break;
                case 58: {
                    // The argument from handle is the number given to ChannelNumberEntry; without
                    // one, 17 is used.
                    int number = argument != null ? argument.intValue() : 17;
                    new ChannelNumberEntry(number, playback).show();
                    break;
                }
                case 59: {
                    // The delay is -1 ms, so the check below posts the restart to the main handler
                    // with no delay; the try block logs any exception instead of letting it escape
                    // on the main thread.
                    long longValue = Integer.valueOf(-1).longValue();
                    Runnable task = new Runnable() {
                        @Override
                        public final void run() {
                            try {
                                PlayerActivity playerActivity15 = PlayerKeyHandler.this.activity;
                                PlaybackController controller = PlayerKeyHandler.this.playback;
                                PlayerActivity.startPlaybackWithDefaults(playerActivity15, 0, null, controller.channel, controller.breadcrumb, 7, 0L, false, 96);
                            } catch (Exception e) {
                                Log2.logError(e, null);
                            }
                        }
                    };
                    if (longValue <= 0L) {
                        ((Handler) Log2.mainHandler.getValue()).post(task);
                    } else {
                        ((Handler) Log2.mainHandler.getValue()).postDelayed(task, longValue);
                    }
                    break;
                }
                case 60:
                    // The labeled block lets the archive branch skip the message: the archive menu
                    // opens only for archive playback on an engine that is not a
                    // VideoPlayerController, and every other case shows the message.
                    archiveMenu: {
                        if (playback.isArchive()) {
                            PlayerEngine engine = activity.player;
                            if (!(engine instanceof VideoPlayerController)) {
                                new AppPanel(playback).showArchiveMenu();
                                break archiveMenu;
                            }
                        }
                        UiUtils.showMessage(UiUtils.INSTANCE, this.activity, BaseApplication.instance.getString(NPFog.d(2138596257)));
                    }
                    break;
                case 61:
                    // The pending action is stamped with the same clock as lastKeyPress and stored
                    // in MainController's static field before the player finishes.
                    MainController.pendingAction = new KotlinPair<>(System.currentTimeMillis() + TaskUtils.retryDelay, new ActionDispatcher(1));
                    playback.activity.finish();
                    break;
                case 62:
                    // 62 and 63 leave the main screen's other (activity, controller) actions: its search
                    // page (the search menu item's click) and its channel list sheet.
                    MainController.pendingAction = new KotlinPair<>(System.currentTimeMillis() + TaskUtils.retryDelay, new PremiumAction(3));
                    playback.activity.finish();
                    break;
                case 63:
                    MainController.pendingAction = new KotlinPair<>(System.currentTimeMillis() + TaskUtils.retryDelay, new ActionDispatcher(2));
                    playback.activity.finish();
                    break;
                case 64:
                    // Same calls as media next and previous in onKeyDown, but only for favorite
                    // channels.
                    if (playback.channel.favorite) {
                        PlayerLauncher.postPlayerAction(playback, activity);
                    }
                    break;
                case 65:
                    if (playback.channel.favorite) {
                        PlayerLauncher.postWhenLoaded(playback, activity);
                    }
                    break;
                case 66:
                    AppServices.launch(AppServices.INSTANCE, new ActionTask4(8, playback.activity));
                    break;
                case 67:
                case 68:
                case 69:
                case 70:
                case 71:
                case 72:
                case 73: {
                    // Recording actions return true without running and without resetting the
                    // timers when the activity is not controllable.
                    if (!activity.isControllable()) {
                        return true;
                    }

                    // switchCallback is passed to the recording dialogs in cases 71 and 72.
                    SwitchCallback switchCallback = new SwitchCallback(2, this);
                    // Dispatches again on the ordinal; ordinal 73 takes the default branch, the
                    // recordings list sheet.
                    switch (action.ordinal()) {
                        case 67:
                            // Live playback opens or starts a recording; other playback shows
                            // archive options for the current stream.
                            if (playback.isLive()) {
                                RecordingDialogs.openRecordingOrRecord(playback.getChannel(), activity);
                            } else {
                                RecordingDialogs.showArchiveRecordingOptions(activity, playback.getChannel(), true, PlaybackController.getCurrentStream(playback));
                            }
                            break;
                        case 68:
                            RecordingDialogs.showArchiveRecordingOptions(activity, playback.getChannel(), playback.isArchive(), PlaybackController.getCurrentStream(playback));
                            break;
                        case 69: {
                            Channel channel10 = playback.getChannel();
                            // A non-null DRM tag blocks recording, and its problem message is
                            // shown in place of it.
                            String drmTag = MediaRequestUtil.getDrmTag(channel10);
                            if (drmTag != null) {
                                UiUtils.showMessage(UiUtils.INSTANCE, activity, RecordingDialogs.problemMessage(drmTag));
                            } else {
                                ListItem guideItem = ChannelListManager.createGuideItem(AppServices.channelListManager, channel10, true, 0L, 4);
                                // A placeholder guide item means there is no programme to record,
                                // so a message is shown.
                                if (guideItem.isPlaceholder()) {
                                    UiUtils.showMessage(UiUtils.INSTANCE, activity, BaseApplication.instance.getString(NPFog.d(2138595897)));
                                } else {
                                    String channelKey = channel10.channelKey;
                                    // A recording found for this programme start is stopped if it
                                    // is recording, otherwise its state is shown; with none, a
                                    // recording starts after the account check.
                                    Recording recording = RecordingRepository.findRecordingByStart(guideItem.program.startTime, channelKey);
                                    if (recording != null) {
                                        if (recording.state == Recording.RecordingState.RECORDING) {
                                            RecordingManager.stopRecording(recording.id);
                                            UiUtils.showMessage(UiUtils.INSTANCE, activity,
                                                    BaseApplication.instance.getString(NPFog.d(2138596618)) + ": " + recording.title);
                                        } else {
                                            UiUtils.showMessage(UiUtils.INSTANCE, activity,
                                                    recording.title + ": " + RecordingDialogs.stateLabel(recording));
                                        }
                                    } else {
                                        RecordingDialogs.ensureAccountThen(new RecordTask(channel10, activity), activity);
                                    }
                                }
                            }
                            break;
                        }
                        case 70: {
                            Channel channel11 = playback.getChannel();
                            String drmTag2 = MediaRequestUtil.getDrmTag(channel11);
                            if (drmTag2 != null) {
                                UiUtils.showMessage(UiUtils.INSTANCE, activity, RecordingDialogs.problemMessage(drmTag2));
                            } else {
                                RecordingDialogs.ensureAccountThen(new RecordingSetupTask(activity, channel11), activity);
                            }
                            break;
                        }
                        case 71:
                            RecordingDialogs.openRecordingForChannel(activity, playback.getChannel(), switchCallback);
                            break;
                        case 72: {
                            Channel channel8 = playback.getChannel();
                            // No live recordings gives a message; when every live recording
                            // belongs to this channel, its recording opens directly, otherwise the
                            // channel's list of recordings is shown.
                            if (RecordingRepository.getLiveRecordings().isEmpty()) {
                                UiUtils.showMessage(UiUtils.INSTANCE, activity, BaseApplication.instance.getString(NPFog.d(2138596637)));
                            } else if (RecordingDialogs.recordingsExcludingChannel(channel8.channelKey).isEmpty()) {
                                RecordingDialogs.openRecordingForChannel(activity, channel8, switchCallback);
                            } else {
                                RecordingDialogs.showRecordingsForChannel(activity, channel8.channelKey, switchCallback);
                            }
                            break;
                        }
                        default: {
                            RecordingsAdapter recordingsAdapter = new RecordingsAdapter(activity);
                            new AdapterSheet(recordingsAdapter, null, null, 6).show(activity);
                            break;
                        }
                    }
                    break;
                }
                // Ordinals with no case return false without resetting the timers.
                default:
                    return false;
            }
            // Shared tail for every case that breaks: hudFlag is passed as true when it is
            // nonzero.
            activity.resetInactivityTimers(hudFlag != 0);
            return true;
        }
        // NONE runs nothing and is reported as not handled.
        return false;
    }

    /**
     * Adds one seek step per key event to the activity's seeking state. Archive steps grow while
     * the key is held: repeats 0 to 14 give level 1, then forward gives 3 up to repeat 39 and 5
     * after, while backward stays at 2. On other playback a backward press on a favorite channel
     * posts a delayed check, and seekable streams step 1 or 2.
     */
    public final void seekByKey(int repeatCount, boolean forward) {
        PlayerLayerOverlayView.HudType seeking = PlayerLayerOverlayView.HudType.Seeking;
        boolean archive = this.playback.isArchive();
        int level = 2;
        if (archive) {
            // Larger steps while the key is held down
            if (repeatCount < 15) {
                level = 1;
            } else if (forward) {
                if (repeatCount < 40) {
                    level = 3;
                } else {
                    level = 5;
                }
            }
            PlayerActivity playerActivity = this.activity;
            SeekingState seekingState = playerActivity.seekingState;
            int step = !forward ? -level : level;
            long millis = System.currentTimeMillis() + TaskUtils.retryDelay;
            // Steps add to the current level: a level of 3 and a backward step of 1 give 2, and a
            // sum of 0 clears the state to null.
            int level2 = step + (seekingState != null ? seekingState.level : 0);
            playerActivity.setSeekingState(level2 == 0 ? null : new SeekingState(level2, millis));
            PlayerLayerOverlayView playerLayerOverlayView = this.activity.overlayView;
            playerLayerOverlayView.setHudType(seeking);
            return;
        }
        // On playback that is not an archive, a backward press on a favorite channel only posts
        // postDelayedCheck and never seeks, even when the stream is seekable.
        if (!forward) {
            PlaybackController contextVar = this.playback;
            if (contextVar.channel.favorite) {
                PlayerLauncher.postDelayedCheck(contextVar, false);
                return;
            }
        }
        // Seekable streams step by 1 for the first 15 repeats and by 2 after, in either direction;
        // streams that cannot seek do nothing here.
        if (this.playback.isSeekable()) {
            if (repeatCount < 15) {
                level = 1;
            }
            PlayerActivity playerActivity2 = this.activity;
            SeekingState seekingState = playerActivity2.seekingState;
            int step = !forward ? -level : level;
            long millis = System.currentTimeMillis() + TaskUtils.retryDelay;
            int level3 = step + (seekingState != null ? seekingState.level : 0);
            playerActivity2.setSeekingState(level3 == 0 ? null : new SeekingState(level3, millis));
            PlayerLayerOverlayView playerLayerOverlayView2 = this.activity.overlayView;
            playerLayerOverlayView2.setHudType(seeking);
        }
    }

    /** The player's settings menus opened by an action, as the menu keys open them (AppPanel). */
    public static final class SettingsUtils {
        /** OPTIONS_MENU: the player menu, as the menu key (76) opens it. */
        public static void showSettingsMenu(PlaybackController playback) {
            new AppPanel(playback).showMenu(null);
        }

        /** PLAYBACK_SETTINGS: every setting key, as shift + the menu key opens them. */
        public static void showPlaybackSettings(PlaybackController playback) {
            new AppPanel(playback).showSecondaryMenu();
        }
    }
}
