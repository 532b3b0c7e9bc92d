/*
 * Runs one of several deferred jobs chosen by kind, each casting payload to the type that kind
 * expects. Both fields are final, so one instance always performs the same job. Kinds 0 to 8 drive
 * app pieces: a focus-left check, a column range update, a focus-glow tick that reposts itself, a
 * guide clock update, a refresh, a queue worker loop, a profile write, a focus request and an
 * auto-refresh check. Kinds 9 to 12 and every other value forward the payload to library routines.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;

import appnovatica.stbp.R;

import java.util.ArrayList;
import java.util.ListIterator;

import studio.daldefen.ottnavigator.AppGlobals;
import studio.daldefen.ottnavigator.ui.views.CollapsingColumn;
import studio.daldefen.ottnavigator.ui.views.FocusGlowController;
import studio.daldefen.ottnavigator.ui.views.WallpaperGlow;

public final class DelayedTaskRunnable implements Runnable {
    /**
     * Selects the branch in run(); any value outside 0 to 12, negatives included, falls to the
     * default branch.
     */
    public final int kind;

    /**
     * The object the job acts on; its runtime type must match the kind, or the cast in run()
     * throws ClassCastException.
     */
    public final Object payload;

    public DelayedTaskRunnable(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                LiveBrowser browser = (LiveBrowser) this.payload;
                LiveBrowser.KeyState state = browser.keyState;
                if (state != null) {
                    // Calls onFocusLeft only while the browser is active and has a root view, and
                    // neither of the key state's two views holds focus; a null keyState skips the
                    // check entirely.
                    boolean guarded = browser.isActive() && browser.rootView != null && !state.primaryView.hasFocus() && !state.secondaryView.hasFocus();
                    if (guarded) browser.onFocusLeft();
                }
                break;
            case 1:
                CollapsingColumn.applyRange((CollapsingColumn) this.payload);
                break;
            case 2:
                FocusGlowController controller = (FocusGlowController) this.payload;
                // Milliseconds since the controller's start on the uptime clock, which does not
                // jump when the wall clock is changed.
                long elapsed = SystemClock.uptimeMillis() - controller.startTime;
                // After 1,800,000 ms (30 minutes) the glow is stopped and enabled is set, and the
                // break skips the repost at the end, so ticking stops here.
                if (elapsed >= 1800000L) {
                    controller.stopGlow(false);
                    controller.enabled = true;
                    break;
                }
                boolean wantGlow = false;
                // A glow is wanted only while the controller runs, the activity has window focus
                // or open dialogs, the configured mode name resolves to a mode and the intensity
                // level is above zero.
                if (controller.running && (controller.host.hasWindowFocus() || !controller.host.openDialogs.isEmpty())) {
                    WallpaperGlow.GlowMode.ModeLookup lookup = WallpaperGlow.GlowMode.lookup;
                    String modeName = Prefs.glowMode.getString(true);
                    lookup.getClass();
                    if (WallpaperGlow.GlowMode.ModeLookup.find(modeName) != null) {
                        // The level is read once and cached for later ticks.
                        Integer cachedLevel = AppGlobals.glowLevel;
                        int level;
                        if (cachedLevel != null) {
                            level = cachedLevel;
                        } else {
                            level = SettingsDefaults2.glowIntensity.getInt();
                            AppGlobals.glowLevel = level;
                        }
                        if (level > 0) wantGlow = true;
                    }
                }
                View target = controller.target;
                boolean keepCurrent = false;
                // An existing glow survives only if its view can still glow and the configured
                // mode is the one it was drawn with; otherwise stopGlow(true) removes it, for
                // example after the mode preference changes.
                if (target != null) {
                    if (wantGlow && FocusGlowController.canGlow(target)) {
                        WallpaperGlow.GlowMode.ModeLookup lookup = WallpaperGlow.GlowMode.lookup;
                        String modeName = Prefs.glowMode.getString(true);
                        lookup.getClass();
                        WallpaperGlow.GlowMode cfgMode = WallpaperGlow.GlowMode.ModeLookup.find(modeName);
                        if (cfgMode == controller.mode) keepCurrent = true;
                    }
                    if (!keepCurrent) controller.stopGlow(true);
                }
                // A new glow starts only when none was kept, no fade-out is running and at least
                // 3000 ms have passed; at an elapsed time of 2000 this block is skipped and the
                // tick is just reposted.
                if (!keepCurrent && !controller.fadingOut && wantGlow && elapsed >= 3000L && elapsed < 1800000L) {
                    BaseActivity activity = controller.host;
                    View focused;
                    if (!activity.hasWindowFocus()) {
                        // Without window focus, look for the focused view in the topmost showing dialog.
                        ArrayList<Dialog> dialogs = activity.openDialogs;
                        ListIterator<Dialog> revIter = dialogs.listIterator(dialogs.size());
                        Dialog topVisible = null;
                        // Walks backwards from the end of openDialogs, so the last-added dialog
                        // that is showing wins and hidden ones are passed over.
                        while (revIter.hasPrevious()) {
                            Dialog d = revIter.previous();
                            if (d.isShowing()) {
                                topVisible = d;
                                break;
                            }
                        }
                        if (topVisible != null) {
                            Window window = topVisible.getWindow();
                            View decor = window == null ? null : window.getDecorView();
                            focused = decor == null ? null : decor.findFocus();
                        } else {
                            focused = null;
                        }
                    } else {
                        focused = activity.getWindow().getDecorView().findFocus();
                    }
                    if (focused != null && FocusGlowController.canGlow(focused)) {
                        WallpaperGlow.GlowMode.ModeLookup lookup = WallpaperGlow.GlowMode.lookup;
                        String modeName = Prefs.glowMode.getString(true);
                        lookup.getClass();
                        WallpaperGlow.GlowMode glowMode = WallpaperGlow.GlowMode.ModeLookup.find(modeName);
                        if (glowMode != null) {
                            controller.mode = glowMode;
                            UiUtils utils = UiUtils.INSTANCE;
                            Context ctx = focused.getContext();
                            utils.getClass();
                            int colorNormal = UiUtils.getThemeColor(R.attr.fg_normal, ctx);
                            Drawable sourceDrawable = focused.getBackground();
                            float baseRadius;
                            // The glow copies the corner radius of a GradientDrawable background,
                            // so its outline follows the view's shape; any other or missing
                            // background gets a 2 dp radius.
                            if ((sourceDrawable == null ? null : sourceDrawable.getCurrent()) instanceof GradientDrawable gd) {
                                baseRadius = gd.getCornerRadius();
                            } else {
                                baseRadius = UiUtils.dpToPx(2);
                            }
                            float alpha = controller.mode.intensity;
                            FocusGlowController.GlowDrawable glow = new FocusGlowController.GlowDrawable(
                                    baseRadius,
                                    alpha,
                                    colorNormal
                            );
                            // Bounds take the view's size at this moment; the overlay draws over
                            // the view without changing its layout.
                            glow.setBounds(0, 0, focused.getWidth(), focused.getHeight());
                            focused.getOverlay().add(glow);
                            focused.addOnAttachStateChangeListener(controller.attachListener);
                            // Recording the target, drawable and a zero progress lets the next
                            // tick compare against this glow; onFrame is then called once with
                            // lastFrameTime just set.
                            controller.target = focused;
                            controller.drawable = glow;
                            controller.progress = 0.0F;
                            controller.fadingOut = false;
                            controller.lastFrameTime = SystemClock.uptimeMillis();
                            controller.onFrame();
                        }
                    }
                }
                // Removing any pending startRunnable first leaves this tick with a single pending
                // copy, reposted 1000 ms later while the controller runs and is not enabled.
                controller.handler.removeCallbacks(controller.startRunnable);
                if (controller.running && !controller.enabled) {
                    controller.handler.postDelayed(controller.startRunnable, 1000L);
                }
                break;
            case 3:
                GuideDialog guide = (GuideDialog) this.payload;
                WatchDialog watch = guide.dialog;
                WatchDialog dialog = watch != null ? watch : null;
                // The clock is refreshed only while the watch dialog is showing.
                if (dialog.isShowing()) guide.updateClock();
                break;
            case 4:
                ((RefreshTask) this.payload).run();
                break;
            case 5:
                TaskQueue queue = (TaskQueue) this.payload;
                // Worker loop: waits up to 30 s for work and exits when the queue stays empty.
                while (true) {
                    TaskQueue.Item item;
                    synchronized (queue.lock) {
                        // waiting is raised around the wait and lowered in finally, so it is
                        // restored even when the wait is interrupted; the interrupt is swallowed
                        // and the queue is checked again.
                        if (queue.queue.isEmpty()) {
                            ++queue.waiting;
                            try {
                                queue.lock.wait(30000L);
                            } catch (InterruptedException ignored) {
                            } finally {
                                --queue.waiting;
                            }
                        }
                        // If the queue is still empty after the wait, whether from a timeout or a
                        // wakeup with nothing queued, this worker leaves and lowers workers while
                        // it still holds the lock.
                        if (queue.queue.isEmpty()) {
                            --queue.workers;
                            return;
                        }
                        // The key at the head of queue selects the item in pending; a key with no
                        // pending item gives null, which is skipped below.
                        item = queue.pending.remove(queue.queue.removeFirst());
                    }
                    try {
                        // The action runs only when the item's condition returns true, and it runs
                        // outside the lock so producers can keep adding work; an exception is
                        // logged and the loop goes on.
                        if (item != null && item.condition.invoke().booleanValue()) item.action.invoke();
                    } catch (Exception e) {
                        SynchronizedLazyImpl handlerRef = TaskUtils.mainHandler;
                        TaskUtils.logError(e, null);
                    }
                }
            case 6:
                androidx.profileinstaller.ProfileInstaller.writeProfile((Context) this.payload);
                break;
            case 7:
                CastDialogHelper helper = (CastDialogHelper) this.payload;
                DpadListController<ProviderRegistry.ProviderEntry> list = helper.providerList;
                DpadListController<ProviderRegistry.ProviderEntry> targetList = list != null ? list : null;
                targetList.requestFocusNow();
                break;
            case 8:
                ActivityNavigator navigator = (ActivityNavigator) this.payload;
                if (Prefs.autoRefresh.getBoolean(true)) {
                    SynchronizedLazyImpl lazy = TaskUtils.mainHandler;
                    long lastRun = navigator.lastCheck;
                    // Due when the refreshInterval value, converted by AppUtils.toMillis, plus
                    // lastCheck falls before now plus retryDelay. With 600000 ms, lastCheck
                    // 1000000 and retryDelay 0, a tick at 1700000 refreshes and one at 1500000
                    // does not. In limited mode it also needs limitedRefresh off or the
                    // MainActivity feature gate on.
                    if (AppUtils.toMillis((int) Prefs.refreshInterval.getLong(true)) + lastRun < System.currentTimeMillis() + TaskUtils.retryDelay
                            && (!AppGlobals.limitedMode || !SettingsDefaults2.limitedRefresh.isEnabled() || studio.daldefen.ottnavigator.MainActivity.FeatureGate.isEnabled())) {
                        // With networkCheck enabled, an unstable network ends run() before
                        // lastCheck changes, so a later tick tries again.
                        if (SettingsDefaults2.networkCheck.isEnabled()) {
                            SynchronizedLazyImpl appLazy = NetworkUtils.appLazy;
                            if (!NetworkUtils.isNetworkStable()) return;
                        }
                        // lastCheck moves to now plus retryDelay before refresh(false) starts, so
                        // the next refresh is due one interval after that.
                        navigator.lastCheck = System.currentTimeMillis() + TaskUtils.retryDelay;
                        navigator.refresh(false);
                    }
                }
                break;
            case 9:
                com.applovin.impl.adview.a.k((com.applovin.impl.adview.a) this.payload);
                break;
            case 10:
                ((com.applovin.impl.e1) this.payload).notifyDataSetChanged();
                break;
            case 11:
                com.applovin.impl.sdk.l.i((com.applovin.impl.sdk.l) this.payload);
                break;
            case 12:
                com.applovin.impl.m6.p((com.applovin.impl.m6) this.payload);
                break;
            default:
                com.applovin.impl.z1.E((com.applovin.impl.z1) this.payload);
        }
    }
}
