/*
 * Hosts the app's main screen. onCreate builds a MainController fragment and seeds it with
 * channel, vod and recording ids taken from the launch intent's extras. The activity keeps that
 * controller only through a weak reference and then passes the intent to handleIntent, which
 * onNewIntent also uses. Key and touch events first go through an input-mode switch check, then to
 * the current PlaybackFragment, and otherwise to normal dispatch. Back presses reach the
 * controller and its fragments before a double-press exit rule. onPause and onResume share static
 * state with AppOpenTracker to restore playback after the screen turns off and to show or preload
 * ads.
 */
package studio.daldefen.ottnavigator;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import com.google.android.gms.activity;

import java.lang.ref.WeakReference;
import java.util.Collections;

import studio.daldefen.ottnavigator.ui.views.WallpaperGlow;

import unnamed.ActionMenus;
import unnamed.AdConfig;
import unnamed.AdRequest;
import unnamed.AdType;
import unnamed.AdsManager;
import unnamed.AppOpenTracker;
import unnamed.AppStrings;
import unnamed.AttachedViewTask;
import unnamed.BackHandlingFragment;
import unnamed.BaseActivity;
import unnamed.BaseFragment;
import unnamed.BuildFlags;
import unnamed.Channel;
import unnamed.ChannelOpener;
import unnamed.CreativeTypeHelper;
import unnamed.DeviceProfileProvider;
import unnamed.DigitJumpTask;
import unnamed.Flags;
import unnamed.FocusKeyListener;
import unnamed.FocusRunnable;
import unnamed.FocusRunnablePoster;
import unnamed.FocusState;
import unnamed.InputModeManager;
import unnamed.KeyHandler;
import unnamed.SynchronizedLazyImpl;
import unnamed.MediaKeyHandler;
import unnamed.NetworkUtils;
import unnamed.Objects2;
import unnamed.OrientationHelper;
import unnamed.KotlinPair;
import unnamed.PlaybackFragment;
import unnamed.Prefs;
import unnamed.SearchLauncher;
import unnamed.SettingsDefaults2;
import unnamed.SizedFactory;
import unnamed.StringTake;
import unnamed.TaskUtils;
import unnamed.TouchModeListener;
import unnamed.UiUtils;
import unnamed.ViewFocusTask;
import unnamed.WindowFocusListener2;

final public class MainActivity extends BaseActivity {

    /**
     * Static, so it outlives a recreated activity. onPause sets it when the screen goes off, and
     * onCreate or onResume clears it after turning it into the controller's restoreOnResume flag.
     */
    public static boolean resumedFromScreenOff = false;
    public static final unnamed.AppLogger logger = new unnamed.AppLogger("MainActivity");
    /**
     * Wall-clock ms plus TaskUtils.retryDelay, taken from the back press that last showed
     * the exit hint. At 0, the first press always shows the hint.
     */
    public long lastBackPressTime = 0;

    /**
     * Gate for letting OrientationHelper pick the orientation. It is checked in onCreate, onResume
     * and onConfigurationChanged.
     */
    public static final class FeatureGate {

        public static boolean isEnabled() {
            // Reads the lazily held featureFlag, which is built once from a SizedFactory and then
            // shared by every caller.
            return (boolean)MainActivity.featureFlag.getValue();
        }
    }

    /**
     * Weak, so the activity does not keep a removed controller alive. Callers must handle get()
     * returning null.
     */
    public WeakReference<MainController> playerRef = null;

    @Override
    public final String screenName() {
        return AppStrings.screenName.getValue();
    }

    @Override
    public final void onStopHook() {
        MainController player = getCurrentPlayer();
        if (player != null) {
            // With idle animations on, the glow is handed to AttachedViewTask 500 ms later through
            // a weak reference, so the pending task does not pin the view. Otherwise the glow is
            // hidden right away.
            if (BaseApplication.Companion.getConfig().idleActivityAnimations) {
                View overlay = player.playerViews.wallpaperGlow;
                WeakReference<View> overlayRef = (overlay != null) ? new WeakReference<>(overlay) : null;
                TaskUtils.mainHandler.getValue().postDelayed(
                        new AttachedViewTask(overlayRef, player), 500L);
            } else {
                View overlay = player.playerViews.wallpaperGlow;
                if (overlay != null) {
                    overlay.setVisibility(View.GONE);
                }
            }
            View title = player.playerViews.host;
            WeakReference<View> titleRef = (title != null) ? new WeakReference<>(title) : null;
            // Posted rather than run inline, so it executes after the current stop callback
            // returns.
            TaskUtils.mainHandler.getValue().post(new ViewFocusTask(titleRef, player));
        }
    }

    @Override
    public final void onReadyHook() {
        MainController player = (playerRef != null) ? playerRef.get() : null;
        if ((player != null) && player.isActive() && (player.rootView != null)) {
            player.refreshPlayer();
        }
    }

    @Override
    public final void resetIdleTimer() {
        super.resetIdleTimer();
        MainController player = getCurrentPlayer();
        if (player != null) {
            MainController.PlayerViews views = player.playerViews;
            if (views != null) {
                WallpaperGlow glow = views.wallpaperGlow;
                if (glow != null) {
                    glow.refresh();
                }
            }
        }
    }

    /** The app's navigator (Analytics.navigator), which LauncherButtons refreshes once its list is saved. */
    public final unnamed.ActivityNavigator getNavigator() {
        return unnamed.Analytics.navigator;
    }

    /** The main controller this activity hosts, while it is alive; null once it has gone. */
    public final MainController getController() {
        return (playerRef != null) ? playerRef.get() : null;
    }

    /**
     * Returns the controller only when it is fully usable: it is alive, active, not closing, not
     * finishing, and its state is at least 7. Most handlers here call this instead of reading
     * playerRef, so they do nothing while the controller is starting up or shutting down.
     */
    public final MainController getCurrentPlayer() {
        MainController player = (playerRef != null) ? playerRef.get() : null;
        if ((player != null) && player.isActive() && !player.isClosing() && (player.state >= 7) && !player.finishing) {
            return player;
        }
        return null;
    }

    /**
     * Handles ACTION_VIEW and ACTION_SEARCH intents; other actions and a null intent do nothing.
     */
    public final void handleIntent(Intent intent) {
        // When settingsStore is set, a non-empty search query always goes to a new SearchLauncher
        // (mode 28) and returns, even if a player is showing. A view intent falls through to the
        // general handling below.
        if (BuildFlags.settingsStore != null) {
            String action = (intent != null) ? intent.getAction() : null;
            if (action != null) {
                switch (action) {
                    case Intent.ACTION_VIEW: {
                        Uri data = intent.getData();
                        if (data != null) {
                            Objects2.isEqual(data.getScheme(), this.getPackageName());
                        }
                        break;
                    }
                    case Intent.ACTION_SEARCH: {
                        String query = intent.getStringExtra(SearchManager.QUERY);
                        if ((query != null) && (query.length() != 0)) {
                            new SearchLauncher(this, Collections.singletonList(query), null, null, 28);
                            return;
                        }
                        break;
                    }
                }
            }
        }
        String action = (intent != null) ? intent.getAction() : null;
        if (action != null) {
            switch (action) {
                case Intent.ACTION_VIEW: {
                    Uri data = intent.getData();
                    // Deep links count only when the URI scheme equals the package name. For
                    // example, <package>://vod/42?play=1 gives host "vod", id "42" and playVod
                    // true.
                    if ((data != null) && Objects2.isEqual(data.getScheme(), this.getPackageName())) {
                        String host = data.getHost();
                        if (host != null) {
                            switch (host) {
                                case "channel": {
                                    String channelId = data.getLastPathSegment();
                                    if (channelId != null) {
                                        MainController player = getCurrentPlayer();
                                        if (player != null) {
                                            // set channel id to open
                                            player.channelId = channelId;
                                            player.positionToOpen = null;
                                            // try open
                                            if ((Flags.state & 2) == 2) {
                                                // Opens synchronously only if bit 2 of
                                                // Flags.state is set. Either way the method
                                                // returns, so the intent gets no extra.
                                                ChannelOpener remover = new ChannelOpener(player.openSource, player);
                                                remover.run();
                                            }
                                            return;
                                        }
                                        // No usable controller yet, so the id is written back as
                                        // an extra under the same key that onCreate reads.
                                        intent.putExtra("_auto_open_ch_id", channelId);
                                        return;
                                    }
                                    break;
                                }
                                case "vod": {
                                    String vodId = data.getLastPathSegment();
                                    if (vodId != null) {
                                        boolean playVod = Objects2.isEqual(data.getQueryParameter("play"), "1");
                                        MainController player = getCurrentPlayer();
                                        if (player != null) {
                                            // set vod id to open
                                            player.vodId = vodId;
                                            player.playVod = playVod;
                                            // try open
                                            if ((Flags.state & 0x80) == 128) {
                                                // The vod path checks bit 0x80 of Flags.state.
                                                // The ids stay on the controller whether or not it
                                                // opens.
                                                ChannelOpener remover = new ChannelOpener(player.openSource, player);
                                                remover.run();
                                                return;
                                            }
                                        } else {
                                            // Saved on the intent for the same reason as the
                                            // channel id. The play flag defaults to false when
                                            // onCreate reads it back.
                                            intent.putExtra("_auto_open_vod_id", vodId);
                                            intent.putExtra("_auto_play_vod", playVod);
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    break;
                }
                case Intent.ACTION_SEARCH: {
                    String query = intent.getStringExtra(SearchManager.QUERY);
                    if ((query != null) && (query.length() != 0)) {
                        MainController player = getCurrentPlayer();
                        // With a live controller that has a root view, the search opens inside it
                        // (mode 2). Otherwise a separate SearchLauncher handles it (mode 28).
                        if ((player != null) && player.isActive() && (player.rootView != null)) {
                            MainController.startSearch(player, Collections.singletonList(query), 2);
                            return;
                        }
                        new SearchLauncher(this, Collections.singletonList(query), null, null, 28);
                        return;
                    }
                    break;
                }
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(final KeyEvent event) {
        // Input-mode tracking. Only the first press of a D-pad key counts, and repeats and key-ups
        // are ignored. Presses from the soft keyboard or made while an EditText has focus are also
        // ignored, so typing never triggers a mode switch.
        if (InputModeManager.enabled) {
            InputModeManager.ModeState state = (InputModeManager.ModeState) InputModeManager.modeState.getValue();
            if (state == null) {
                // A missing mode state turns tracking off for good, until something sets enabled
                // again.
                InputModeManager.enabled = false;
            } else if ((event.getAction() == KeyEvent.ACTION_DOWN) && (event.getRepeatCount() == 0)) {
                final int code = event.getKeyCode();
                switch (code) {
                    case KeyEvent.KEYCODE_DPAD_UP:
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                    case KeyEvent.KEYCODE_DPAD_CENTER: {
                        if (((event.getFlags() & KeyEvent.FLAG_SOFT_KEYBOARD) == 0)
                                && !(getCurrentFocus() instanceof EditText)) {
                            long ts = SystemClock.elapsedRealtime();
                            boolean forceSwitchMode;
                            switch (state.mode.ordinal()) {
                                case 0:
                                    // In mode ordinal 0, the ModeState decides from the timestamp
                                    // whether enough D-pad presses have built up to switch to
                                    // ToTv. In ordinal 1, the press resets the counter instead.
                                    forceSwitchMode = state.shouldSwitch(ts);
                                    break;

                                case 1:
                                    state.counter = 0;
                                    forceSwitchMode = false;
                                    break;

                                default:
                                    CreativeTypeHelper.throwUnsupported();
                                    return false;
                            }
                            if (forceSwitchMode) {
                                InputModeManager.switchMode(this, InputModeManager.InputMode.ToTv);
                            }
                        }
                        break;
                    }
                }
            }
        }
        // Playback keys are intercepted only while requestCodes is empty, and only when the
        // current fragment is a PlaybackFragment whose state is at least 7.
        if (requestCodes.isEmpty()) {
            MainController player = getCurrentPlayer();
            BaseFragment fragment = (player != null) ? player.getCurrentFragment() : null;
            PlaybackFragment overlayFragment = (fragment instanceof PlaybackFragment) ? (PlaybackFragment)fragment : null;
            if (overlayFragment != null) {
                overlayFragment = (overlayFragment.state >= 7) ? overlayFragment : null;
                if (overlayFragment != null) {
                    // Stamped on every key event that reaches the fragment, including ones it
                    // passes on.
                    overlayFragment.lastInputTime = SystemClock.elapsedRealtime();
                    boolean isConsumed = false;
                    keyCheck:
                    {
                        // While a key is pending, every key-up is swallowed. A key-down not in
                        // CONSUMED_KEYS is also swallowed, after refreshOwner runs. A key-down in
                        // CONSUMED_KEYS goes on to the normal handling below.
                        if (overlayFragment.pendingKey != null) {
                            if (event.getAction() == KeyEvent.ACTION_UP) {
                                isConsumed = true;
                                break keyCheck;
                            }
                            boolean consumedKey = PlaybackFragment.CONSUMED_KEYS.contains(event.getKeyCode());
                            overlayFragment.refreshOwner();
                            if (!consumedKey) {
                                isConsumed = true;
                                break keyCheck;
                            }
                        }
                        if (event.getAction() != KeyEvent.ACTION_DOWN) {
                            // Key-ups and other non-down actions are consumed only when their code
                            // is in PASS_KEYS.
                            isConsumed = PlaybackFragment.PASS_KEYS.contains(event.getKeyCode());
                        } else {
                            Channel station = overlayFragment.getChannel();
                            // With no channel loaded, no key-down is handled here and the event
                            // goes on to normal dispatch.
                            if (station != null) {
                                int code = event.getKeyCode();
                                switch (code) {
                                    case KeyEvent.KEYCODE_CHANNEL_UP:
                                    case KeyEvent.KEYCODE_MEDIA_NEXT:
                                        overlayFragment.switchChannel(true, true);
                                        isConsumed = true;
                                        break;

                                    case KeyEvent.KEYCODE_CHANNEL_DOWN:
                                    case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                                        overlayFragment.switchChannel(false, true);
                                        isConsumed = true;
                                        break;

                                    case KeyEvent.KEYCODE_MEDIA_PLAY:
                                        MediaKeyHandler.play(station);
                                        isConsumed = true;
                                        break;
                                    case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                                    case KeyEvent.KEYCODE_HEADSETHOOK:
                                        MediaKeyHandler.togglePlayPause(station);
                                        isConsumed = true;
                                        break;

                                    case KeyEvent.KEYCODE_MEDIA_STOP:
                                        MediaKeyHandler.stop();
                                        isConsumed = true;
                                        break;

                                    case KeyEvent.KEYCODE_MEDIA_PAUSE:
                                        MediaKeyHandler.pause();
                                        isConsumed = true;
                                        break;

                                    default:
                                        // Digit keys are always consumed, but they only change the
                                        // channel number when the channel is supported.
                                        if ((KeyEvent.KEYCODE_0 <= code) && (code <= KeyEvent.KEYCODE_9)) {
                                            int num = event.getKeyCode() - KeyEvent.KEYCODE_0;
                                            Channel info = overlayFragment.getChannel();
                                            if ((info != null) && PlaybackFragment.isChannelSupported(info)) {
                                                // The typed digit is appended and only the last 4
                                                // characters are kept. For example, "1234" followed
                                                // by 5 gives "2345".
                                                String numberBuffer = StringTake.takeLast(4, overlayFragment.numberBuffer + num);
                                                overlayFragment.numberBuffer = numberBuffer;
                                                overlayFragment.updateLabel(null, numberBuffer);
                                                // Each digit posts its own jump task 1500 ms later,
                                                // carrying the buffer as it was at that moment. A
                                                // weak reference to the container lets the task skip
                                                // a view that has gone.
                                                TaskUtils.mainHandler.getValue().postDelayed(
                                                        new DigitJumpTask(new WeakReference<>(overlayFragment.container), overlayFragment, numberBuffer, info),
                                                        1500L);
                                            }
                                            isConsumed = true;
                                        }
                                        break;
                                }
                            }
                        }
                    }
                    if (isConsumed) return true;
                }
            }
        }
        final MainController player = (playerRef != null) ? playerRef.get() : null;
        if (player != null) {
            KeyHandler keyHandler = player.keyHandler;
            if (keyHandler != null) {
                // The KeyHandler sees the event for the length of the normal dispatch. The finally
                // block clears it even if dispatch throws, so a stale event is never left behind.
                keyHandler.setCurrentEvent(event);
                try {
                    return super.dispatchKeyEvent(event);
                } finally {
                    keyHandler.setCurrentEvent(null);
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Mirror of the key-path check. A touch-down from a real, non-virtual touchscreen counts
        // towards switching to ToTouch when in mode ordinal 1, and resets the counter in ordinal
        // 0.
        if (InputModeManager.enabled) {
            InputModeManager.ModeState state = (InputModeManager.ModeState) InputModeManager.modeState.getValue();
            if (state == null) {
                InputModeManager.enabled = false;
            } else if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                boolean genuineTouch = false;
                if ((event.getSource() & InputDevice.SOURCE_TOUCHSCREEN) == InputDevice.SOURCE_TOUCHSCREEN) {
                    InputDevice device = event.getDevice();
                    if ((device != null) && !device.isVirtual()) {
                        genuineTouch = true;
                    }
                }
                if (genuineTouch) {
                    long ts = SystemClock.elapsedRealtime();
                    boolean forceSwitchMode;
                    switch (state.mode.ordinal()) {
                        case 0:
                            forceSwitchMode = false;
                            state.counter = 0;
                            break;

                        case 1:
                            forceSwitchMode = state.shouldSwitch(ts);
                            break;

                        default:
                            CreativeTypeHelper.throwUnsupported();
                            return false;
                    }
                    if (forceSwitchMode) {
                        InputModeManager.switchMode(this, InputModeManager.InputMode.ToTouch);
                    }
                } else if (state.mode == InputModeManager.InputMode.ToTv) {
                    state.counter = 0;
                }
            }
        }
        MainController player = getCurrentPlayer();
        BaseFragment fragment = (player != null) ? player.getCurrentFragment() : null;
        PlaybackFragment overlayFragment = (fragment instanceof PlaybackFragment) ? (PlaybackFragment)fragment : null;
        if (overlayFragment != null) {
            // Unlike the key path, the fragment's state is not checked before the input time is
            // stamped.
            overlayFragment.lastInputTime = SystemClock.elapsedRealtime();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        MainController player = getCurrentPlayer();
        BaseFragment fragment = (player != null) ? player.getCurrentFragment() : null;

        MainController current = getCurrentPlayer();
        KeyHandler keyHandler;
        if ((current != null) && ((keyHandler = current.keyHandler) != null) && keyHandler.isShowing()) {
            MainController backTarget = getCurrentPlayer();
            if ((backTarget != null) && backTarget.handleBackPressed()) {
                return;
            }
            MainController linkTarget = getCurrentPlayer();
            if (linkTarget != null) {
                KeyHandler linkHandler = linkTarget.keyHandler;
                if ((linkHandler != null) && linkHandler.consumeBack()) {
                    return;
                }
            }
        } else {
            if ((fragment instanceof BackHandlingFragment)) {
                BackHandlingFragment innerFragment = (BackHandlingFragment)fragment;
                if (innerFragment.isActive() && !innerFragment.isClosing()) {
                    View view = innerFragment.rootView;
                    // The fragment only gets the press when its root view is attached to a window
                    // and visible.
                    if ((view != null) && (view.getWindowToken() != null)
                            && (innerFragment.rootView.getVisibility() == View.VISIBLE) && innerFragment.handleBack()) {
                        return;
                    }
                }
            }
        }

        MainController last = getCurrentPlayer();
        if ((last != null) && last.handleBackPressed()) {
            return;
        }

        final boolean dFlag = BuildFlags.debugEnabled;
        final boolean aFlag = ActionMenus.featureFlags.enabled;

        // When backDisabled is on (default true) and premium is enabled, back presses that nothing
        // else used are dropped, so the app is never left by the back key.
        if (Prefs.backDisabled.get(true)) {
            if (BaseApplication.instance.isPremiumEnabled()) {
                return;
            }
        }

        // Exit needs a second press within 2000 ms of the hinted one. For example, with retryDelay
        // 0, a hint at 10000 stores 10000. A press at 11500 fails the test (12000 < 11500 is
        // false) and exits, while a press at 12500 passes it and shows the hint again.
        if ((lastBackPressTime + 2000L) < (System.currentTimeMillis() + TaskUtils.retryDelay)) {
            UiUtils.showMessage(UiUtils.INSTANCE, this,
                    BaseApplication.instance.getString(appnovatica.stbp.R.string.press_back_once_more_to_exit));
            lastBackPressTime = System.currentTimeMillis() + TaskUtils.retryDelay;
            return;
        }

        // By default the task is removed from recents and the app is told to exit. Only with this
        // preference off does the standard back behaviour run.
        if (Prefs.closeTaskOnExit.getBoolean(true)) {
            finishAndRemoveTask();
            BaseApplication.instance.exitApp(false, this);
            return;
        }

        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        if (MainActivity.FeatureGate.isEnabled()) {
            OrientationHelper.applyOrientation(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate, so it is set up ahead of the base activity.
        activity.onCreate(this);

        super.onCreate(savedInstanceState);

        activeInstance = new WeakReference<>(this);

        if (MainActivity.FeatureGate.isEnabled()) {
            OrientationHelper.applyOrientation(this);
        } else {
            // set fixed orientation
            if ((getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_USER)
                    || (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE)
                    || (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
        }

        MainController player = new MainController();
        // Playback is restored on a fresh start or after the screen was off, but not when the
        // activity is recreated from saved state.
        if (resumedFromScreenOff || (savedInstanceState == null)) {
            player.restoreOnResume = true;
            resumedFromScreenOff = false;
        }
        String channelId = ((getIntent() != null) && (getIntent().getExtras() != null)) ? getIntent().getExtras().getString("_auto_open_ch_id") : null;
        if (channelId != null) {
            player.channelId = channelId;
            long from = ((getIntent() != null) && (getIntent().getExtras() != null)) ? getIntent().getExtras().getLong("_auto_open_vid_from") : 0;
            long pos = ((getIntent() != null) && (getIntent().getExtras() != null)) ? getIntent().getExtras().getLong("_auto_open_vid_pos") : 0;
            // A start position is set only when the "from" extra is positive; a missing extra
            // reads as 0.
            if (from > 0) {
                player.positionToOpen = new KotlinPair<>(from, pos);
            }
        }
        String vodId = ((getIntent() != null) && (getIntent().getExtras() != null)) ? getIntent().getExtras().getString("_auto_open_vod_id") : null;
        if (vodId != null) {
            player.vodId = vodId;
            player.playVod = ((getIntent() != null) && (getIntent().getExtras() != null)) ? getIntent().getExtras().getBoolean("_auto_play_vod", false) : false;
        }
        String recId = ((getIntent() != null) && (getIntent().getExtras() != null)) ? getIntent().getExtras().getString("_auto_open_rec_id") : null;
        if (recId != null) {
            player.recordingId = recId;
        }

        // This allows the commit even if state was already saved, so the controller is attached in
        // every case.
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, player).commitAllowingStateLoss();

        playerRef = new WeakReference<>(player);

        // For external input devices, a 1x1 view is placed first in the content root. The view
        // cannot take focus and is hidden from accessibility. FocusState, the key listener and
        // three tree-observer listeners then share one FocusRunnable, which re-runs whenever touch
        // mode, global focus or window focus changes.
        if (DeviceProfileProvider.hasExternalInput()) {
            ViewGroup rootView = findViewById(android.R.id.content);
            if (rootView != null) {

                View focusView = new View(MainActivity.this);
                focusView.setLayoutParams(new ViewGroup.LayoutParams(1, 1));
                focusView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                focusView.setFocusable(false);
                rootView.addView(focusView, 0);

                final FocusState state = new FocusState(focusView, 7, rootView);

                FocusRunnable focusKeeper = new FocusRunnable(rootView, focusView, state, this, 0);

                focusView.setOnKeyListener(new FocusKeyListener(rootView, focusView, state));

                ViewTreeObserver observer = rootView.getViewTreeObserver();
                observer.addOnTouchModeChangeListener(new TouchModeListener(rootView, focusKeeper, 1));
                observer.addOnGlobalFocusChangeListener(new FocusRunnablePoster(rootView, focusKeeper));
                observer.addOnWindowFocusChangeListener(new WindowFocusListener2(rootView, focusKeeper, 0));

                // Posted so the first focus pass happens after the root view is laid out.
                rootView.post(focusKeeper);
            }
        }

        // Runs after the controller exists. If no controller is usable yet, the deep link ids are
        // written back to this intent as extras.
        handleIntent(getIntent());
    }

    @Override
    public void onDestroy() {
        // Media is stopped only when the activity is really finishing, not when it is recreated
        // for a configuration change.
        if (isFinishing()) {
            MediaKeyHandler.stop();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_SEARCH: {
                // The search key is only handled when NetworkUtils reports it enabled. Then it is
                // consumed whether or not the user has premium: non-premium users get a message
                // instead of a search.
                if (NetworkUtils.isEnabled()) {
                    if (BaseApplication.instance.isPremiumEnabled()) {
                        MainController player = getCurrentPlayer();
                        if ((player != null) && player.isActive() && (player.rootView != null)) {
                            MainController.startSearch(player, null, 1);
                        } else {
                            new SearchLauncher(this, null, null, null, 26);
                        }
                    } else {
                        UiUtils.showMessage(UiUtils.INSTANCE, this,
                                BaseApplication.instance.getString(appnovatica.stbp.R.string.feature_requires_premium));
                    }
                    return true;
                }
                break;
            }
            case KeyEvent.KEYCODE_MENU: {
                // The main screen's menu takes focus, or gives it back to the page.
                MainController player = getCurrentPlayer();
                // The key falls through to the default handling when toggleMenu returns false.
                if ((player != null) && player.isActive() && player.toggleMenu()) {
                    return true;
                }
                break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        AppOpenTracker.onPaused(this);

        // With background audio on (default true), pausing while the screen is off marks the next
        // resume as a return from screen-off. A pause caused by finishing is ignored.
        if (Prefs.BACKGROUND_AUDIO.getBoolean(true)) {
            if (!isFinishing()) {
                PowerManager powerManager = (PowerManager)getSystemService(Context.POWER_SERVICE);
                if ((powerManager != null) && !powerManager.isInteractive()) {
                    resumedFromScreenOff = true;
                }
            }
        }
    }

    @Override
    public void onResume() {
        // The screen-off flag becomes the controller's restoreOnResume before super.onResume runs,
        // so it is set when the resume work starts.
        if (resumedFromScreenOff) {
            MainController player = (playerRef != null) ? playerRef.get() : null;
            if (player != null) {
                player.restoreOnResume = true;
            }
            resumedFromScreenOff = false;
        }
        super.onResume();

        if (MainActivity.FeatureGate.isEnabled()) {
            OrientationHelper.applyOrientation(this);
        }
        // It counts as a return when AppOpenTracker still points at this activity. The reference
        // is cleared right after, so only the first resume counts.
        boolean isReturn = ((AppOpenTracker.lastActivity != null) ? AppOpenTracker.lastActivity.get() : null) == this;
        AppOpenTracker.lastActivity = null;

        // An interstitial is due only after a recorded pause that is no older than maxGapMs and
        // once cooldownMs has passed since the last one. For example, with retryDelay 0, pausedAt
        // 1000, maxGapMs 30000 and now 20000, the gap test passes (31000 >= 20000).
        boolean showInterstitial = (AppOpenTracker.pausedAt != 0)
                && ((AppOpenTracker.pausedAt + AppOpenTracker.maxGapMs) >= (System.currentTimeMillis() + TaskUtils.retryDelay))
                && ((AppOpenTracker.lastShownAt + AppOpenTracker.cooldownMs) < (System.currentTimeMillis() + TaskUtils.retryDelay));

        // Cleared so each pause can make at most one resume eligible.
        AppOpenTracker.pausedAt = 0;

        AdType adType = AdType.AppOpen;

        // A return tries an app-open ad; other resumes try an interstitial. Each ad needs its own
        // slot and the shared slot enabled. When an ad is shown, the method returns and skips the
        // preload below.
        if (isReturn) {
            if (AppOpenTracker.isAppOpenAllowed()) {
                AdConfig config = AdsManager.config;
                if ((config != null) && config.isEnabled(config.appOpenSlot) && config.isEnabled(config.sharedSlot)
                        && AdsManager.provider.show(adType, this, new AdRequest(adType, 0, config))) {
                    return;
                }
            }
        } else if (showInterstitial && AppOpenTracker.isInterstitialAllowed()) {
            AdConfig config = AdsManager.config;
            boolean shown = false;
            if ((config != null) && config.isEnabled(config.interstitialSlot) && config.isEnabled(config.sharedSlot)) {
                AdType interstitial = AdType.Interstitial;
                shown = AdsManager.provider.show(interstitial, this, new AdRequest(interstitial, 0, config));
            }
            if (shown) {
                return;
            }
        }

        // When no ad was shown, an app-open ad is loaded ahead of the next resume if one is
        // allowed.
        if (AppOpenTracker.isAppOpenAllowed()) {
            AdsManager.load(adType, this);
        }
    }

    /**
     * Computed once, on first use, and shared by all instances.
     */
    public static final SynchronizedLazyImpl<Boolean> featureFlag = new SynchronizedLazyImpl<>(new SizedFactory(8));

    /**
     * Set in onCreate to the newest instance. It is weak, so a destroyed activity can still be
     * collected.
     */
    public static WeakReference<MainActivity> activeInstance;

    /** The position of the chosen entry in the options row (TaskRunnable8 3 sets it). */
    public int selectedPosition;
    /** The options row; null until a screen puts one in. */
    public android.widget.LinearLayout optionsLayout;

    /** Marks the entry at selectedPosition as the selected one in the options row. */
    public final void refreshOptions() {
        android.widget.LinearLayout layout = this.optionsLayout;
        if (layout == null) {
            return;
        }
        for (int i = 0; i < layout.getChildCount(); i++) {
            // At most one child ends up selected. If selectedPosition is out of range, such as -1
            // or at least the child count, all children are cleared.
            layout.getChildAt(i).setSelected(i == this.selectedPosition);
        }
    }

}
