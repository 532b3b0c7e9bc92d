/*
 * Base for the app's screens: on creation it sets the locale, theme, font weight and system bars,
 * and it keeps per-screen state through the lifecycle. Callbacks registered by id get an event on
 * resume, pause and stop. An activity result goes first to a one-shot callback keyed by its
 * request code, and otherwise to every result listener. An idle timer is restarted on user input,
 * focus changes and resume, and stopped on stop. A restart listener is registered on resume and
 * unregistered on pause. Resume also reapplies stored brightness and dim overlay values to the
 * window and its root frame.
 */
package unnamed;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.CopyOnWriteArrayList;

import np.NPFog;

import studio.daldefen.ottnavigator.StudioActivity;
import studio.daldefen.ottnavigator.ui.views.FocusGlowController;
import studio.daldefen.ottnavigator.ui.views.SafeArea;

public abstract class BaseActivity extends FragmentActivity {
    public static final int STABILITY_FLAGS = 0;
    public final ConcurrentSkipListSet<Integer> requestCodes = new ConcurrentSkipListSet<>();
    public final ArrayList<Dialog> openDialogs = new ArrayList<>();
    /**
     * A copy-on-write list, so callbacks can register or unregister while onPause, onResume or
     * onStop is iterating it; each loop walks the snapshot taken when it began.
     */
    public final CopyOnWriteArrayList<KotlinPair<String, Function1<LifecycleEvent, UnitObject>>> lifecycleListeners = new CopyOnWriteArrayList<>();
    /**
     * One-shot result callbacks keyed by request code; onActivityResult removes an entry before
     * running it, so each fires at most once.
     */
    public final SparseArray<Function1<Intent, UnitObject>> activityResultCallbacks = new SparseArray<>();
    /**
     * Listeners that each get every result not claimed by a one-shot callback; the Integer in each
     * pair is not checked when dispatching.
     */
    public final ArrayList<KotlinPair<Integer, TripleHandler<Integer, Integer, Intent, UnitObject>>> activityResultListeners = new ArrayList<>();

    /**
     * The navigation bar is shown only when the showNavigationBar preference is on and the
     * resolved UI config reports a navigation bar; in every other case it is hidden. The status
     * bar is always hidden.
     */
    public static void applySystemBars(Window window) {
        if (window == null) {
            return;
        }
        boolean hideNavigation;
        if (Prefs.showNavigationBar.getBoolean(true)) {
            if (DeviceProfileProvider.resolveUiConfig().hasNavigationBar) {
                hideNavigation = false;
            } else {
                hideNavigation = true;
            }
        } else {
            hideNavigation = true;
        }
        // From API 30 the insets controller is used and the window draws behind the bars; hidden
        // bars come back briefly on a swipe. Older versions use the legacy visibility flags below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(window, false);
            WindowInsetsControllerCompat insets = new WindowInsetsControllerCompat(window, window.getDecorView());
            insets.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            insets.hide(WindowInsetsCompat.Type.statusBars());
            if (hideNavigation) {
                insets.hide(WindowInsetsCompat.Type.navigationBars());
                return;
            }
            insets.show(WindowInsetsCompat.Type.navigationBars());
            return;
        }
        // immersive sticky fullscreen, with or without the navigation bar hidden
        int flags = (hideNavigation ? 1798 : 1284) | 0x1800;
        window.getDecorView().setSystemUiVisibility(flags);
    }

    public abstract String screenName();

    public boolean isStudioActivity() {
        return this instanceof StudioActivity;
    }

    public void onStartHook() {}
    public void onStopHook() {}
    public void onReadyHook() {}

    /**
     * Its value is read as a RestartListener in onResume and in onPause, so the object registered
     * on resume is the one unregistered on pause.
     */
    public final SynchronizedLazyImpl restartListenerLazy = new SynchronizedLazyImpl(new TileAction(3, this));
    public final FocusGlowController idleTimer = new FocusGlowController(this);
    /**
     * Restarts the idle countdown: it records the start time, turns the glow off and replaces any
     * pending start task with one posted 1000 ms later. The new task is posted only while the
     * timer is running, which onResume turns on and onStop turns off.
     */
    public void resetIdleTimer() {
        FocusGlowController timer = this.idleTimer;
        timer.startTime = SystemClock.uptimeMillis();
        timer.enabled = false;
        timer.stopGlow(true);
        Handler handler = timer.handler;
        DelayedTaskRunnable startRunnable = timer.startRunnable;
        handler.removeCallbacks(startRunnable);
        if (timer.running && !timer.enabled) {
            handler.postDelayed(startRunnable, 1000L);
        }
    }

    /**
     * Replaces by id: the first entry whose id equals the given one is removed and the new pair is
     * appended. A re-registered callback therefore moves to the end of the dispatch order, and ids
     * added only here keep at most one entry each.
     */
    public final void registerLifecycleCallback(String id, Function1<? super LifecycleEvent, UnitObject> callback) {
        CopyOnWriteArrayList<KotlinPair<String, Function1<LifecycleEvent, UnitObject>>> listeners = this.lifecycleListeners;
        Iterator<KotlinPair<String, Function1<LifecycleEvent, UnitObject>>> iterator = listeners.iterator();
        KotlinPair<String, Function1<LifecycleEvent, UnitObject>> existing;
        do {
            if (!iterator.hasNext()) {
                existing = null;
                break;
            }
            existing = iterator.next();
        } while (!Objects2.equal(existing.first, id));
        if (existing != null) {
            listeners.remove(existing);
        }
        listeners.add(new KotlinPair(id, callback));
    }

    /**
     * Removes only the first entry with a matching id; an unknown id leaves the list unchanged.
     */
    public final void unregisterLifecycleCallback(String id) {
        CopyOnWriteArrayList<KotlinPair<String, Function1<LifecycleEvent, UnitObject>>> listeners = this.lifecycleListeners;
        Iterator<KotlinPair<String, Function1<LifecycleEvent, UnitObject>>> iterator = listeners.iterator();
        KotlinPair<String, Function1<LifecycleEvent, UnitObject>> existing;
        do {
            if (!iterator.hasNext()) {
                existing = null;
                break;
            }
            existing = iterator.next();
        } while (!Objects2.equal(existing.first, id));
        if (existing != null) {
            listeners.remove(existing);
        }
    }

    @Override
    public void attachBaseContext(Context ctx) {
        boolean tvLayout;
        // The TV layout is used when the profile provider forces it or when the resolved device
        // type is TV; the locale is then applied with the opposite flag.
        if (!DeviceProfileProvider.shouldUseTvLayout()) {
            if (DeviceProfileProvider.resolveUiConfig().deviceType != DeviceType.Tv) {
                tvLayout = false;
            } else {
                tvLayout = true;
            }
        } else {
            tvLayout = true;
        }
        boolean nonTv = !tvLayout;
        String language = LocaleUtil.getLanguage(ctx);
        super.attachBaseContext(LocaleUtil.setLocale(LocaleUtil.instance, ctx, language, nonTv, 4));
    }

    @Override
    public final boolean dispatchGenericMotionEvent(MotionEvent event) {
        // Generic motion, such as joystick or mouse movement, counts as activity for the idle
        // timer.
        this.resetIdleTimer();
        return super.dispatchGenericMotionEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only a non-system key press marks input as non-pointer; system keys leave the last mode
        // as it was.
        if (event.getAction() == KeyEvent.ACTION_DOWN && !event.isSystem()) {
            UiUtils.pointerInput = false;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The input mode is decided once per gesture, on its first down event, from the pointer
        // check.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            UiUtils.pointerInput = UiUtils.isPointerEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        SparseArray<Function1<Intent, UnitObject>> callbacks = this.activityResultCallbacks;
        try {
            // Only in debug builds and only on success, requests 1012 and 1013 hand the returned
            // URI to background tasks; the URI is null when there is no data. This does not stop
            // the dispatch below.
            if (BuildFlags.debugEnabled && resultCode == Activity.RESULT_OK) {
                if (requestCode == 1012) {
                    Uri uri = data != null ? data.getData() : null;
                    TaskUtils.schedule2(new TaskRunner11(this, 4, uri));
                } else if (requestCode == 1013) {
                    Uri uri = data != null ? data.getData() : null;
                    TaskUtils.schedule2(new ResultUriTask(this, 3, uri));
                }
            }
            // A callback registered for this code claims the result. It is dropped first and runs
            // only when the result is OK with data, and then the listeners and super are skipped.
            // For example, a cancelled result for a registered code just removes its callback.
            Function1<Intent, UnitObject> callback = callbacks.get(requestCode);
            if (callback != null) {
                callbacks.remove(requestCode);
                if (resultCode == Activity.RESULT_OK && data != null) {
                    callback.invoke(data);
                }
                return;
            }
            // With no one-shot callback, every listener runs with the raw code, the result code
            // and possibly null data.
            ArrayList<KotlinPair<Integer, TripleHandler<Integer, Integer, Intent, UnitObject>>> listeners = this.activityResultListeners;
            int size = listeners.size();
            for (int index = 0; index < size; index++) {
                listeners.get(index).second.invoke(requestCode, resultCode, data);
            }
        } catch (Exception e) {
            // Any failure is logged with the request code, e.g. rc=1013, and super is then not
            // called for that result.
            TaskUtils.logError(e, "rc=" + requestCode);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Insets are not requested for a finishing activity, but the configuration callbacks below
        // still run.
        if (!this.isFinishing()) {
            this.requestInsetsUpdate();
        }
        // Iterates a copy-on-write snapshot, so callbacks may add or remove themselves while
        // running.
        final Iterator iterator = this.configChangeCallbacks.iterator();
        while (iterator.hasNext()) {
            ((Function1)iterator.next()).invoke(newConfig);
        }
    }

    @Override
    public final void onContentChanged() {
        super.onContentChanged();
        // Each new content view gets the insets listener reinstalled and insets requested again;
        // onPostCreate does the same.
        this.requestInsetsUpdate();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: each applyStyle call forces its attributes. The theme preference is
        // applied first, the named theme and palettes next, and the font weight last, so the font
        // weight wins for any attribute they share.
        this.getTheme().applyStyle(Prefs.themeStyle.getInt(), true);
        ThemeApplier.applyTheme(this.getTheme());
        this.applyFontWeightTheme();
        // The system bars are set here and set again each time the window regains focus.
        applySystemBars(this.getWindow());
        if (this.isStudioActivity()) {
            // The screen stays on only for StudioActivity.
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        DisplayModeHelper.applyForcedMode(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        BackgroundTimer.onPaused();
        // Pause is dispatched as event 2; resume uses 1 and stop uses 3.
        for (KotlinPair<String, Function1<LifecycleEvent, UnitObject>> listener : this.lifecycleListeners) {
            listener.second.invoke(new LifecycleEvent(2));
        }
        AnalyticsTrackers.logEvent("pause_act", this.screenName());
        // Pairs with the register call in onResume, and both use the same held listener, so no
        // listener outlives the paused screen.
        LifecycleDispatcher.unregister((RestartListener) this.restartListenerLazy.getValue());
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        this.requestInsetsUpdate();
    }

    @Override
    public void onResume() {
        super.onResume();
        for (KotlinPair<String, Function1<LifecycleEvent, UnitObject>> listener : this.lifecycleListeners) {
            listener.second.invoke(new LifecycleEvent(1));
        }

        Window window = this.getWindow();
        UiUtils.applyWindowPadding(window);
        AnalyticsTrackers.logEvent("resume_act", this.screenName());
        View decorView = this.getWindow().getDecorView();
        // The decor view is held through a weak reference, so it does not keep this activity
        // reachable. Being in touch mode at resume marks UiUtils as initialized.
        UiUtils.lastTouchedView = new WeakReference<>(decorView);
        if (decorView.isInTouchMode()) {
            UiUtils.initialized = true;
        }
        // Each global lifecycle listener gets a task posted through Analytics rather than being
        // called inline.
        for (LifecycleDispatcher.LifecycleListener listener : LifecycleDispatcher.listeners) {
            Analytics.post(Analytics.instance, new ThunkRunner(listener, 3, this));
        }
        DisplayModeHelper.applyForcedMode(this);
        LifecycleDispatcher.register((RestartListener) this.restartListenerLazy.getValue());
        FocusGlowController timer = this.idleTimer;
        // The same steps as resetIdleTimer, after first marking the timer running, so the start
        // task is always queued 1000 ms out here.
        timer.running = true;
        timer.startTime = SystemClock.uptimeMillis();
        timer.enabled = false;
        timer.stopGlow(true);
        Handler handler = timer.handler;
        DelayedTaskRunnable startRunnable = timer.startRunnable;
        handler.removeCallbacks(startRunnable);
        if (timer.running && !timer.enabled) {
            handler.postDelayed(startRunnable, 1000L);
        }
        // The root frame is looked up by the id NPFog.d yields, falling back to the window content
        // view. If the view found is not a FrameLayout, the brightness and overlay steps are
        // skipped.
        View root = this.findViewById(NPFog.d(2137091926));
        if (root == null) {
            root = this.findViewById(android.R.id.content);
        }
        FrameLayout frame;
        if (root instanceof FrameLayout) {
            frame = (FrameLayout) root;
        } else {
            frame = null;
        }
        if (frame != null) {
            // A stored brightness, when set, replaces the window's screen brightness for this
            // activity.
            Number brightness = DimOverlay.brightnessAlpha;
            if (brightness != null) {
                float value = brightness.floatValue();
                WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
                attributes.screenBrightness = value;
                this.getWindow().setAttributes(attributes);
            }
            // After the overlay alpha is applied, the first children tagged MBR, MBRN and MBRN2
            // are raised in that order. bringToFront moves a child to the end of the list, so when
            // all three exist MBRN2 ends on top, above MBRN, above MBR.
            Number overlay = DimOverlay.overlayAlpha;
            if (overlay != null) {
                float alpha = overlay.floatValue();
                DimOverlay.updateOverlay(this, frame, alpha);
                String[] tags = {"MBR", "MBRN", "MBRN2"};
                for (int tagIndex = 0; tagIndex < 3; tagIndex++) {
                    String tag = tags[tagIndex];
                    int index = 0;
                    View target;
                    while (true) {
                        if (index >= frame.getChildCount()) {
                            target = null;
                            break;
                        }
                        int next = index + 1;
                        target = frame.getChildAt(index);
                        // A null child ends onResume with an index error, as a child read out of range does.
                        if (target == null) {
                            throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + frame.getChildCount());
                        }
                        if (Objects2.equal(target.getTag(), tag)) {
                            break;
                        }
                        index = next;
                    }
                    if (target != null) {
                        target.bringToFront();
                    }
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        for (KotlinPair<String, Function1<LifecycleEvent, UnitObject>> listener : this.lifecycleListeners) {
            listener.second.invoke(new LifecycleEvent(3));
        }

        FocusGlowController timer = this.idleTimer;
        // Running is cleared first, so a reset that arrives after stop removes any pending start
        // task and posts no new one.
        timer.running = false;
        timer.handler.removeCallbacks(timer.startRunnable);
        timer.stopGlow(true);
    }

    @Override
    public final void onUserInteraction() {
        super.onUserInteraction();
        this.resetIdleTimer();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        this.resetIdleTimer();
        if (hasFocus) {
            // Once focus returns, the system bars are applied again after the computed delay, and
            // a zero or negative delay posts the task at once. The task skips a finishing activity
            // and logs any failure.
            long delay = (long)ResourceUtils.multiply(2, 1000.0);
            Runnable ruler = new Runnable() {
                @Override
                public final void run() {
                    Activity activity = BaseActivity.this;
                    try {
                        if (!activity.isFinishing()) {
                            BaseActivity.applySystemBars(activity.getWindow());
                        }
                    } catch (Exception e) {
                        TaskUtils.logError(e, (String)null);
                    }
                }
            };
            if (delay <= 0L) {
                TaskUtils.mainHandler.getValue().post(ruler);
                return;
            }
            TaskUtils.mainHandler.getValue().postDelayed(ruler, delay);
        }
    }

    /**
     * Sets an InsetsListener on the decor view and asks for insets to be dispatched again; any
     * Throwable is swallowed, so the screen keeps working if this step fails.
     */
    public final void requestInsetsUpdate() {
        try {
            View decorView = this.getWindow().getDecorView();
            ViewCompat.setOnApplyWindowInsetsListener(decorView, new InsetsListener(1));
            ViewCompat.requestApplyInsets(this.getWindow().getDecorView());
        } catch (Throwable ignored) {
            // insets handling is best effort
        }
    }

    /**
     * Maps the font weight preference to a style: -1 gives Narrow, 0 Normal, 1 Bold, 2 Heavy, and
     * any other value Normal. The stored long is cast to int, so 2 stays 2 and picks Heavy.
     */
    public final void applyFontWeightTheme() {
        Resources.Theme theme = this.getTheme();
        Prefs.Setting<Long> fontWeight = Prefs.fontWeight;
        int weight = (int) fontWeight.getLong(true);
        int style;
        if (weight != -1) {
            style = appnovatica.stbp.R.style.FontWeight_Normal;
            if (weight != 0) {
                if (weight != 1) {
                    if (weight == 2) {
                        style = appnovatica.stbp.R.style.FontWeight_Heavy;
                    }
                } else {
                    style = appnovatica.stbp.R.style.FontWeight_Bold;
                }
            }
        } else {
            style = appnovatica.stbp.R.style.FontWeight_Narrow;
        }
        theme.applyStyle(style, true);
    }

    public static final class ThemeApplier {
        /**
         * The theme name is matched in three steps. First, four names are checked by hash code,
         * with equals guarding against a colliding hash, and each gives the style for a fixed
         * mode. Next, the first palette whose key equals the name is used. Last, the default
         * palette's style is used. A name whose hash matches but whose text does not falls on to
         * the palette search.
         */
        public static void applyTheme(Resources.Theme theme) {
            String name = Prefs.themeName.getString(true);
            Integer style;
            resolved: {
                if (name != null) {
                    switch (name.hashCode()) {
                        case 113064:
                            if (!name.equals(StringLookup.getString(1))) {
                                break;
                            }
                            style = ThemePalette.styleForMode(Integer.MIN_VALUE);
                            break resolved;
                        case 3505087:
                            if (!name.equals(XorStringTable5.decode(1))) {
                                break;
                            }
                            style = ThemePalette.styleForMode(0);
                            break resolved;
                        case 3505099:
                            if (!name.equals(XorStringTable2.decode(0))) {
                                break;
                            }
                            style = ThemePalette.styleForMode(-1);
                            break resolved;
                        case 3505100:
                            if (!name.equals(XorStringTable4.decode(4))) {
                                break;
                            }
                            style = ThemePalette.styleForMode(1);
                            break resolved;
                        default:
                            break;
                    }
                }
                Iterator itr = ((Iterable) ThemePalette.allPalettes.getValue()).iterator();
                ThemePalette palette;
                do {
                    if (!itr.hasNext()) {
                        palette = null;
                        break;
                    }
                    palette = (ThemePalette) itr.next();
                } while (!Objects2.equal(palette.key, name));
                if (palette != null) {
                    style = palette.styleRes;
                } else {
                    style = null;
                }
            }
            // A null style, meaning no palette matched, selects the second value of the default
            // palette pair.
            theme.applyStyle(style != null ? style.intValue() : ((Number) ((KotlinPair) ThemePalette.defaultPalette.getValue()).second).intValue(),
                    true);
            // Accent and surface names are looked up in the same color map and applied after the
            // base theme: the accent gives the primary style and the surface the secondary one. An
            // unknown or null name applies nothing.
            String accent = Prefs.accentPalette.getString(true);
            if (accent != null) {
                ThemePalette.Companion.AccentStyle accentStyle = (ThemePalette.Companion.AccentStyle) ((Map) ThemePalette.colorMap.getValue()).get(accent);
                if (accentStyle != null) {
                    theme.applyStyle(accentStyle.primaryStyle, true);
                }
            }
            String surface = Prefs.surfacePalette.getString(true);
            if (surface != null) {
                ThemePalette.Companion.AccentStyle surfaceStyle = (ThemePalette.Companion.AccentStyle) ((Map) ThemePalette.colorMap.getValue()).get(surface);
                if (surfaceStyle != null) {
                    theme.applyStyle(surfaceStyle.secondaryStyle, true);
                }
            }
        }
    }

    /**
     * Run with the new configuration on every configuration change, even while the activity is
     * finishing.
     */
    public final CopyOnWriteArrayList<Function1<Configuration, UnitObject>> configChangeCallbacks = new CopyOnWriteArrayList<>();

    public SafeArea overlayMode = SafeArea.DEFAULT;

    public androidx.core.graphics.Insets statusHolder;

    /** Tells the user that a task for this screen failed, while the screen is still there. */
    public static final class ErrorRunnable implements Runnable {
        public final WeakReference<? extends Activity> ref;
        public final Activity activity;

        public ErrorRunnable(WeakReference<? extends Activity> ref, Activity activity) {
            this.ref = ref;
            this.activity = activity;
        }

        @Override
        public final void run() {
            // Reads the activity from the weak reference rather than the strong field, and does
            // nothing once it is gone or finishing.
            Activity current = this.ref.get();
            if (current == null || current.isFinishing()) {
                return;
            }
            UiUtils.showMessage(UiUtils.INSTANCE, current, current.getString(appnovatica.stbp.R.string.error_occurred));
        }
    }

    /**
     * Opens a destination's screen from this activity with the destination's extras
     * (MultiActionFunction 8 passes nothing else); with finish set, this activity closes after it.
     * Bits of defaults mark the arguments left at their defaults: 1 the origin, 4 finish, 8 the
     * request extras.
     */
    public static void navigate(BaseActivity activity, Object origin, Destination destination, boolean finish, android.os.Bundle extras, int defaults) {
        // For example, defaults 12 has both bit 4 and bit 8 set, so finish is forced to false and
        // the extras are dropped, whatever was passed.
        if ((defaults & 4) != 0) {
            finish = false;
        }
        if ((defaults & 8) != 0) {
            extras = null;
        }
        // The destination's extras are added first and the caller's after, so a key present in
        // both keeps the caller's value.
        Intent intent = new Intent(activity, destination.screen);
        if (destination.extras != null) {
            intent.putExtras(destination.extras);
        }
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
        if (finish) {
            activity.finish();
        }
    }
}
