/*
 * Lays out a video player screen and manages its orientation lock. onConfigurationChanged computes
 * a WindowSize, either the whole window or a 16:9 video box above a bottom sheet, and stores it in
 * layoutState. It then resizes the video box and the lazily created sheet and refreshes the
 * fullscreen button. handleFullscreenRequest and toggleFullscreen switch layouts by locking the
 * orientation through lockOrientation or, in compact mode, through forceFullscreen and
 * onFullscreenEnter, while restoreOrientation releases the lock. OrientationListener shares
 * requestedOrientation, orientationPending and resizeTask with this class, and subclasses supply
 * the layout, sheet and fullscreen hooks.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import appnovatica.stbp.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import net.steamcrafted.materialiconlib.MaterialIconView;

import np.NPFog;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.ui.views.DeviceChecks;

public abstract class PlayerLayoutController {

    public final BaseActivity activity;
    /**
     * The listener is built on the first getValue(), which happens in lockOrientation or
     * restoreOrientation.
     */
    public final SynchronizedLazyImpl orientationListener;
    /**
     * Holds the last layout applied by onConfigurationChanged; it stays null until a configuration
     * change is handled while PlayerState is enabled.
     */
    public WindowSize layoutState;
    /**
     * Holds the value passed to setRequestedOrientation while a lock is held (6 or 1 from this
     * class), and is null when unlocked.
     */
    public Integer requestedOrientation;
    public final TaskRunnable5 resizeTask;
    /**
     * Set by OrientationListener when it posts resizeTask, and cleared when that post is cancelled
     * or the lock is released.
     */
    public boolean orientationPending;
    /**
     * Set when handleFullscreenRequest leaves the split layout, and cleared when a split layout is
     * applied again; toggleFullscreen acts only while it is set.
     */
    public boolean pendingRestore;
    /**
     * Used in compact mode in place of an orientation lock. While it is set,
     * onConfigurationChanged builds the full-window layout even on a portrait screen; a landscape
     * screen clears it.
     */
    public boolean forceFullscreen;
    public View sheetView;
    /**
     * Set from updateFullscreenButton's flag, which onConfigurationChanged passes as
     * picture-in-picture or multi-window mode.
     */
    public boolean isFullscreen;
    public final ArrayList<WeakReference<Dialog>> resizeCallbacks;

    public PlayerLayoutController(final BaseActivity activity) {
        this.activity = activity;
        this.orientationListener = new SynchronizedLazyImpl<>(new OrientationFactory(20, this));
        this.resizeTask = new TaskRunnable5(4, this);
        this.resizeCallbacks = new ArrayList<>();
    }

    public interface ControllerHolder {
        PlayerLayoutController getController();
    }

    public abstract void onLayoutChanged(WindowSize windowSize);

    public void onLayoutApplied(WindowSize size, final boolean z) {}

    public abstract void onFullscreenEnter();

    public abstract FrameLayout createSheetView(final FrameLayout videoBox, final FrameLayout container);

    public abstract void onFullscreenExit();

    public abstract boolean canShowSheet();

    /**
     * Decides whether the sheet root may show (updateSheetVisibility) and whether auto-rotation
     * applies (getShouldAutoRotate). It returns true for a split or forced layout and false in
     * compact mode; otherwise it returns true unless the preference resolves to "land".
     */
    public final boolean shouldLockOrientation(WindowSize layout) {
        if (!layout.isFullscreen() && !this.forceFullscreen) {
            if (!isCompactLayout()) {
                // The orientation preference counts only when the feature gate, the UI config and
                // the application all allow it; otherwise it stays "auto". isSystemAutoRotate,
                // handleFullscreenRequest, toggleFullscreen and onConfigurationChanged repeat this
                // same resolution.
                String orientationValue = "auto";
                if (MainActivity.FeatureGate.isEnabled() && DeviceProfileProvider.resolveUiConfig().enabled
                        && BaseApplication.instance.isSupported()) {
                    String pref = Prefs.orientationPref.get(true);
                    if (Objects2.areEqual(pref, "land")) {
                        orientationValue = "land";
                    } else if (Objects2.areEqual(pref, "port")) {
                        orientationValue = "port";
                    }
                }
                if (!orientationValue.equals("land")) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final boolean isCompactLayout() {
        // Compact mode switches layouts with forceFullscreen instead of rotating the screen.
        return !PlayerState.Companion.isAllowed() || DeviceChecks.isTvMode(this.activity);
    }

    public final boolean isFullscreenState() {
        WindowSize windowSize = this.layoutState;
        return windowSize != null && windowSize.isFullscreen();
    }

    /** VodPlayActivity's form: the split (panel) layout is on. */
    public final boolean isPanelLayout() {
        return isFullscreenState();
    }

    /** TouchRouter's form: the sheet layout shows (the video box fixed, the sheet below it) while isFullscreenState() holds. */
    public final boolean isVisible() {
        return isFullscreenState();
    }

    public final boolean getShouldAutoRotate() {
        WindowSize windowSize = this.layoutState;
        return PlayerState.Companion.isEnabled() && windowSize != null && shouldLockOrientation(windowSize);
    }

    public final boolean isOrientationMatching() {
        Integer current = mapOrientationMode();
        // A lock mapped to 2 matches once the full-window layout is applied, and a lock mapped to
        // 1 once the split layout is. With no lock or no layout the result is false.
        return (current != null && current.intValue() == 2) ? (this.layoutState != null && !this.layoutState.isFullscreen()) : (current != null && current.intValue() == 1 && this.layoutState != null && this.layoutState.isFullscreen());
    }

    public final void updateFullscreenButton(WindowSize layout, final boolean fullscreen) {
        // The flag is stored even when the button view is absent, but in that case onLayoutApplied
        // and the sheet refresh are skipped.
        this.isFullscreen = fullscreen;
        View fsButton = this.activity.findViewById(NPFog.d(2137091309));
        MaterialIconView icon = fsButton instanceof MaterialIconView ? (MaterialIconView) fsButton : null;
        if (icon == null) {
            return;
        }
        // The icon and the description follow the layout: the split layout gets player_fullscreen,
        // the full window player_fullscreen_exit.
        icon.setIcon(layout.isFullscreen() ? 658 : 659);
        int descRes = layout.isFullscreen() ? R.string.player_fullscreen : R.string.player_fullscreen_exit;
        Context context = BaseApplication.instance;
        icon.setContentDescription(context.getString(descRes));
        icon.setFocusable(false);
        onLayoutApplied(layout, fullscreen);
        // This runs after onLayoutApplied, so the subclass hook has run before canShowSheet is
        // asked.
        updateSheetVisibility(canShowSheet());
        UiUtils.applyFocusAnimator(new View[]{icon});
    }

    public final void restoreOrientation() {
        // With no lock held there is nothing to undo, and the lazy listener is not created.
        if (this.requestedOrientation == null) {
            return;
        }
        this.requestedOrientation = null;
        ((OrientationListener) this.orientationListener.getValue()).disable();
        Activity activity = this.activity;
        View videoBox = activity.findViewById(R.id.player_video_box);
        if (videoBox != null) {
            // Cancels any resizeTask that OrientationListener scheduled, then clears the flag so a
            // later lock can schedule again.
            videoBox.removeCallbacks(this.resizeTask);
        }
        this.orientationPending = false;
        // Hands the orientation back to whatever OrientationHelper computes for the activity.
        activity.setRequestedOrientation(OrientationHelper.computeOrientation(activity));
    }

    /** VodPlayActivity's form: the rotation sensor may release the lock (isSystemAutoRotate). */
    public final boolean isSensorEnabled() {
        return isSystemAutoRotate();
    }

    public final boolean isSystemAutoRotate() {
        // Returns true only when the preference resolves to "auto" and the system's
        // accelerometer_rotation setting is 1; a failed settings read counts as off.
        String orientationValue = "auto";
        if (MainActivity.FeatureGate.isEnabled() && DeviceProfileProvider.resolveUiConfig().enabled
                && BaseApplication.instance.isSupported()) {
            String pref = Prefs.orientationPref.get(true);
            if (Objects2.areEqual(pref, "land")) {
                orientationValue = "land";
            } else if (Objects2.areEqual(pref, "port")) {
                orientationValue = "port";
            }
        }
        if (!orientationValue.equals("auto")) {
            return false;
        }
        try {
            return Settings.System.getInt(this.activity.getContentResolver(), "accelerometer_rotation", 0) == 1;
        } catch (Exception unused) {
            return false;
        }
    }

    public final KotlinPair<Integer, Integer> getTargetSize(final Configuration newConfig) {
        WindowSize layout = this.layoutState;
        if (PlayerState.Companion.isEnabled() && layout != null) {
            // The stored layout size is used when PlayerState allows it or when the split or
            // forced layout is on. Otherwise, and before any layout exists, the size comes from
            // the window for newConfig.
            if (PlayerState.Companion.isAllowed() || layout.isFullscreen() || this.forceFullscreen) {
                return new KotlinPair<>(layout.width, layout.height);
            }
        }
        return UiUtils.getWindowSize(this.activity, newConfig);
    }

    public final Integer mapOrientationMode() {
        Integer mode = this.requestedOrientation;
        // Translates the requested orientation into OrientationListener's codes: 6 gives 2
        // (landscape), 1 gives 1 (portrait), and any other value or no lock gives null.
        if (mode == null || mode.intValue() != 6) {
            return (mode == null || mode.intValue() != 1) ? null : 1;
        }
        return 2;
    }

    public final void lockOrientation(final int mode) {
        this.requestedOrientation = mode;
        this.activity.setRequestedOrientation(mode);
        // OrientationListener is enabled only when isSystemAutoRotate holds. Otherwise the lock
        // stays until restoreOrientation runs or the user_rotation check in onConfigurationChanged
        // releases it.
        if (isSystemAutoRotate()) {
            ((OrientationListener) this.orientationListener.getValue()).enable();
        }
    }

    public final void handleFullscreenRequest() {
        WindowSize windowSize;
        // Acts only when PlayerState is enabled and a layout exists. If the preference resolves to
        // "land", an unforced full-window layout is left as it is.
        if (PlayerState.Companion.isEnabled() && (windowSize = this.layoutState) != null) {
            if (!windowSize.isFullscreen() && !this.forceFullscreen) {
                String orientationValue = "auto";
                if (MainActivity.FeatureGate.isEnabled() && DeviceProfileProvider.resolveUiConfig().enabled
                        && BaseApplication.instance.isSupported()) {
                    String pref = Prefs.orientationPref.get(true);
                    if (Objects2.areEqual(pref, "land")) {
                        orientationValue = "land";
                    } else if (Objects2.areEqual(pref, "port")) {
                        orientationValue = "port";
                    }
                }
                if (orientationValue.equals("land")) {
                    return;
                }
            }
            // In compact mode, leaving the split layout sets forceFullscreen and pendingRestore,
            // and a forced layout has its flag cleared. An unforced full-window layout is left
            // alone. onFullscreenEnter runs in the first two cases.
            if (isCompactLayout()) {
                if (windowSize.isFullscreen()) {
                    this.forceFullscreen = true;
                    this.pendingRestore = true;
                } else if (!this.forceFullscreen) {
                    return;
                } else {
                    this.forceFullscreen = false;
                }
                onFullscreenEnter();
                return;
            }
            // Otherwise the screen is rotated. The split layout locks 6 (landscape, mapped to 2)
            // and marks pendingRestore, and the full window locks 1 (portrait).
            if (windowSize.isFullscreen()) {
                this.pendingRestore = true;
                lockOrientation(6);
            } else {
                lockOrientation(1);
            }
        }
    }

    public final boolean toggleFullscreen() {
        // Undoes handleFullscreenRequest. It acts only when the full-window layout was left from
        // the split one (pendingRestore), and returns true when it consumed the request.
        if (PlayerState.Companion.isEnabled() && !isFullscreenState() && this.pendingRestore) {
            // In compact mode, dropping forceFullscreen lets the next configuration change build
            // the split layout again.
            if (this.forceFullscreen) {
                this.forceFullscreen = false;
                onFullscreenEnter();
                return true;
            }
            if (isCompactLayout()) {
                return false;
            }
            String orientationValue = "auto";
            if (MainActivity.FeatureGate.isEnabled() && DeviceProfileProvider.resolveUiConfig().enabled
                    && BaseApplication.instance.isSupported()) {
                String pref = Prefs.orientationPref.get(true);
                if (Objects2.areEqual(pref, "land")) {
                    orientationValue = "land";
                } else if (Objects2.areEqual(pref, "port")) {
                    orientationValue = "port";
                }
            }
            // With "land" the full window is kept, with "port" the lock is released, and with
            // "auto" portrait is locked so that the split layout returns.
            if (orientationValue.equals("land")) {
                return false;
            }
            if (orientationValue.equals("port")) {
                restoreOrientation();
                return true;
            }
            lockOrientation(1);
            return true;
        }
        return false;
    }

    /** VodPlayActivity's back press: true when the layout controller took it (toggleFullscreen). */
    public final boolean handleBack() {
        return toggleFullscreen();
    }

    /** VodPlayActivity's form of onConfigurationChanged. */
    public final void updateConfiguration(final Configuration newConfig) {
        onConfigurationChanged(newConfig);
    }

    public final void onConfigurationChanged(final Configuration newConfig) {
        WindowSize animationDelay;
        // Nothing is computed while PlayerState is disabled, so layoutState keeps its last value.
        if (PlayerState.Companion.isEnabled()) {
            final BaseActivity hostActivity = this.activity;
            boolean inPictureInPicture = hostActivity.isInPictureInPictureMode();
            // Picture-in-picture and multi-window always use a full-window layout sized from the
            // window.
            if (inPictureInPicture || hostActivity.isInMultiWindowMode()) {
                KotlinPair<Integer, Integer> pair = UiUtils.getWindowSize(hostActivity, newConfig);
                animationDelay = new WindowSize(0, pair.first.intValue(), pair.second.intValue(), pair.second.intValue(), 0);
            } else {
                KotlinPair<Integer, Integer> screenSize;
                // Before API 30 the display's real size is read, which includes the system bars.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    screenSize = UiUtils.getWindowSize(hostActivity, newConfig);
                } else {
                    Point point = new Point();
                    UiUtils.getDisplayCompat(hostActivity).getRealSize(point);
                    screenSize = new KotlinPair<>(point.x, point.y);
                }
                int screenWidth = screenSize.first.intValue();
                int screenHeight = screenSize.second.intValue();
                // A landscape or square screen can never hold the split layout, so this ends any
                // forced full window from compact mode.
                if (screenWidth >= screenHeight) {
                    this.forceFullscreen = false;
                }
                if (!this.forceFullscreen) {
                    androidx.core.graphics.Insets windowInsets = hostActivity.statusHolder;
                    int top = windowInsets == null ? 0 : windowInsets.top;
                    int fixedHeight = UiUtils.dpToPx(160);
                    // 16:9 video on top, the sheet below gets the remaining height
                    int videoHeight = (screenWidth * 9) / 16;
                    int videoTop = top + videoHeight;
                    // Worked example: a 1080×2340 screen with a top inset of 80 gives videoHeight
                    // 607 (from 9720/16 in integer division), videoTop 687 and a sheet of 1653 px.
                    // The split layout is used only on a portrait screen whose remaining sheet is
                    // at least dpToPx(160); otherwise the whole screen goes to the video.
                    if (screenHeight > screenWidth && screenHeight - videoTop >= fixedHeight) {
                        animationDelay = new WindowSize(top, screenWidth, videoHeight, videoTop, screenHeight - videoTop);
                    } else {
                        animationDelay = new WindowSize(0, screenWidth, screenHeight, screenHeight, 0);
                    }
                } else {
                    animationDelay = new WindowSize(0, screenWidth, screenHeight, screenHeight, 0);
                }
            }
            // Everything below runs only when the computed WindowSize differs from the stored one.
            if (!animationDelay.equals(this.layoutState)) {
                // Without a lock, OrientationHelper reapplies the activity's orientation when
                // PlayerState allows it.
                if (this.requestedOrientation == null && PlayerState.Companion.isAllowed()) {
                    OrientationHelper.applyOrientation(hostActivity);
                }
                this.layoutState = animationDelay;
                View root = hostActivity.findViewById(NPFog.d(2137091085));
                if (root != null) {
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) root.getLayoutParams();
                    // -1 is MATCH_PARENT. The full-window layout lets the video box fill its
                    // parent, and the split layout gives it the computed height and top inset.
                    lp.height = animationDelay.isFullscreen() ? animationDelay.height : -1;
                    lp.topMargin = animationDelay.top;
                    root.setLayoutParams(lp);
                    // The sheet is created once, on the first split layout, inside the video box's
                    // parent.
                    if (animationDelay.isFullscreen() && this.sheetView == null) {
                        FrameLayout videoBox = (FrameLayout) root;
                        this.sheetView = createSheetView(videoBox, (FrameLayout) videoBox.getParent());
                    }
                    // onLayoutChanged runs before the sheet is resized, so subclasses see the new
                    // layoutState while the sheet still has its old geometry.
                    onLayoutChanged(animationDelay);
                    View sheet = this.sheetView;
                    if (sheet != null) {
                        sheet.setVisibility(animationDelay.isFullscreen() ? View.VISIBLE : View.GONE);
                        if (animationDelay.isFullscreen()) {
                            FrameLayout.LayoutParams sheetLp = (FrameLayout.LayoutParams) sheet.getLayoutParams();
                            int topMargin = animationDelay.topMargin;
                            sheetLp.topMargin = topMargin;
                            int sheetHeight = sheetLp.height = animationDelay.sheetHeight;
                            sheet.setLayoutParams(sheetLp);
                            View content = sheet.findViewById(NPFog.d(2137091322));
                            if (content != null) {
                                // The sheet starts topMargin below the container's top. Its
                                // content is made topMargin taller and shifted up by the same
                                // amount, so it spans from the container's top to the sheet's
                                // bottom.
                                content.getLayoutParams().height = sheetHeight + topMargin;
                                content.setTranslationY(-(float) topMargin);
                                content.requestLayout();
                            }
                        }
                    }
                    ResizeCallback weakDialogResizeCallback = new ResizeCallback(9, this);
                    CollectionUtils.removeAll(this.resizeCallbacks, weakDialogResizeCallback);
                }
                // updateFullscreenButton receives picture-in-picture or multi-window mode as its
                // flag, and updateSheetVisibility then hides the sheet root.
                boolean showBack = inPictureInPicture || hostActivity.isInMultiWindowMode();
                if (animationDelay.isFullscreen()) {
                    // Reaching the split layout ends a pending restore, so toggleFullscreen stops
                    // acting.
                    this.pendingRestore = false;
                }
                updateFullscreenButton(animationDelay, showBack);
                // Once the layout matches the lock, the lock is released here only when system
                // auto-rotation is off (otherwise OrientationListener watches the device), the
                // preference is "auto", and the user's fixed rotation agrees with the lock.
                if (this.requestedOrientation != null && isOrientationMatching()) {
                    try {
                        if (Settings.System.getInt(hostActivity.getContentResolver(), "accelerometer_rotation", 0) == 1) {
                            return;
                        }
                    } catch (Exception unused) {
                    }
                    String orientationValue = "auto";
                    if (MainActivity.FeatureGate.isEnabled() && DeviceProfileProvider.resolveUiConfig().enabled
                            && BaseApplication.instance.isSupported()) {
                        String pref = Prefs.orientationPref.get(true);
                        if (Objects2.areEqual(pref, "land")) {
                            orientationValue = "land";
                        } else if (Objects2.areEqual(pref, "port")) {
                            orientationValue = "port";
                        }
                    }
                    if (!orientationValue.equals("auto")) {
                        return;
                    }
                    int rotationValue = 0;
                    try {
                        rotationValue = Settings.System.getInt(hostActivity.getContentResolver(), "user_rotation", 0);
                    } catch (Exception unused2) {
                    }
                    // A user_rotation of 1 or 3 (a quarter turn either way) counts as 2, and any
                    // other value as 1. For example, a lock of 6 maps to 2 and is released only
                    // for user_rotation 1 or 3.
                    int compensated = (rotationValue == 1 || rotationValue == 3) ? 2 : 1;
                    Integer mapped = mapOrientationMode();
                    if (mapped == null || compensated != mapped.intValue()) {
                        return;
                    }
                    restoreOrientation();
                }
            }
        }
    }

    public final void updateSheetVisibility(final boolean visible) {
        // Looks up the same view id as the fullscreen button in updateFullscreenButton. The view
        // shows only when asked to, outside picture-in-picture or multi-window, with a known
        // layout for which shouldLockOrientation holds.
        View sheetRoot = this.activity.findViewById(NPFog.d(2137091309));
        if (sheetRoot != null) {
            WindowSize layout;
            sheetRoot.setVisibility(visible && !this.isFullscreen && (layout = this.layoutState) != null && shouldLockOrientation(layout) ? View.VISIBLE : View.GONE);
        }
    }

    public final void styleDialogWindow(final Dialog dialog) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        // Over the split layout the dialog becomes a bottom panel exactly sheetHeight tall;
        // otherwise it fills the window and is centered.
        WindowSize layout = this.layoutState;
        Object tag = window.getDecorView().getTag(R.id.player_sheet_dim);
        Boolean valueOf = Boolean.TRUE;
        // The player_sheet_dim tag on the decor view marks a dialog that wants dimming. In the
        // split layout this becomes the non-transparent background constant, and in the full
        // window it becomes FLAG_DIM_BEHIND.
        boolean alreadyDimmed = Objects2.areEqual(tag, valueOf);
        if (layout != null && layout.isFullscreen()) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, layout.sheetHeight);
            // Clearing the dim flag keeps the video above the bottom panel from being dimmed along
            // with it.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setBackgroundDrawable(new ColorDrawable(alreadyDimmed ? -1728053248 : Color.TRANSPARENT));
            return;
        }
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (alreadyDimmed) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
