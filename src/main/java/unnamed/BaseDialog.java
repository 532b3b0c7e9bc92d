/*
 * Base class for app dialogs. Subclasses supply layout ids and override boolean hooks, and
 * show(Activity) builds a WatchDialog and applies those hooks in order: window flags and
 * background, content view, dim overlay, full-size layout, player-sheet styling, layout-change
 * tracking, key listener and content styling. Most hooks take their default from the subclass
 * type, so fillsScreen, usesLightStatusBar, adjustsForKeyboard and allowsTransparentWindow differ
 * only for the classes they name. The dialog field is set only by show(), so dismissDialog,
 * onActivityDestroyed and onInsetsChanged need show() to have run first.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import appnovatica.stbp.R;

import studio.daldefen.ottnavigator.ui.views.LegacyLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseDialog {
    public final int themeResId;
    /**
     * Null until show() creates it; each call to show() replaces it with a new WatchDialog.
     */
    public WatchDialog dialog;
    /**
     * Copied from LegacyLayout.enabled at construction, so later changes to that flag do not reach
     * an existing dialog; it picks which isCompactWindow check runs and skips the TV check in
     * show().
     */
    public boolean useLegacyLayout;
    /**
     * Set in show() only when layout tracking is set up: a ConfigTask2 holding the activity decor
     * view, the layout listener, the activity and its config callback, or ValueSupplier(3) when
     * there is no decor view.
     */
    public Action<UnitObject> layoutListener;
    public final UiUtils.KeyRepeatGuard statusBarHelper;
    /**
     * When non-null, this alone decides whether show() sets up layout tracking, instead of
     * comparing getDefaultLayoutId with getLayoutId.
     */
    public Boolean fullScreenOverride;
    /**
     * Result of shouldUseFullScreen, recorded only when show() sets up layout tracking; otherwise
     * left as it was.
     */
    public boolean contentFullScreen;

    public abstract int getLayoutId();

    public boolean isTransparentBackground() {
        return true;
    }

    public boolean isSheet() {
        return this instanceof AppPanel;
    }

    /**
     * Through isFloating this is false only for QrCodeDialog by default, and it decides whether
     * show() sizes the window to MATCH_PARENT and, via usesLightStatusBar, applies the system
     * bars.
     */
    public boolean fillsScreen() {
        return !isFloating();
    }

    /** A floating dialog keeps its own size instead of filling the screen (ProgrammeDetailDialog says no). */
    public boolean isFloating() {
        return this instanceof QrCodeDialog;
    }

    public boolean usesLightStatusBar() {
        return fillsScreen();
    }

    public boolean isCancelable() {
        return true;
    }

    public boolean allowsTransparentWindow() {
        return !(this instanceof ConfigDialog);
    }

    public int getContentViewId() {
        return R.id.content_wrapper;
    }

    public void dismissDialog() {
        if (dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    public void onActivityDestroyed(Activity activity) {
        if (dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }


    /**
     * Defaults to getLayoutId, so show() loads the same layout for compact and other windows and
     * sets up no layout tracking unless a subclass returns a different id or fullScreenOverride is
     * set.
     */
    public int getDefaultLayoutId() {
        return getLayoutId();
    }

    public boolean handleBackPressed(InputEvent2 zc) {
        return false;
    }

    public BaseDialog(int i) {
        this.themeResId = i;
        this.statusBarHelper = new UiUtils.KeyRepeatGuard();
        this.useLegacyLayout = LegacyLayout.enabled;
    }

    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        return false;
    }

    /** Runs when the dialog's window is dismissed (WatchDialog's onDismiss, ActionTask4 kind 3). */
    public void onAttached() {
        onDismissed();
    }

    /** The same hook under the name some dialogs give it (ProgrammeDetailDialog). */
    public void onDismissed() {
    }

    /**
     * Acts only for a positive value while the dialog is showing; the scheduled TaskRunner2
     * reaches the dialog through a WeakReference, so a pending task does not keep it reachable.
     */
    public final void onInsetsChanged(Integer integer) {
        if (integer.intValue() > 0 && this.dialog.isShowing()) {
            WeakReference<BaseDialog> weakRef = new WeakReference<BaseDialog>(this);
            Analytics.INSTANCE.getClass();
            TaskRunner2 task = new TaskRunner2(weakRef, 13, integer);
            Analytics.schedule(integer, task);
        }
    }

    public void show(Activity activity) {


        // The ActionTask4 bound to this object is handed to WatchDialog at creation, before any of
        // the window setup below.
        this.dialog = new WatchDialog(activity, this.themeResId, new ActionTask4(3, this));

        /*
         * Configure the dialog window:
         * - Set or clear dimming behind the dialog
         * - Set transparent background
         * - Set cancelable state
         * - Request no title
         * - Apply window padding
         */
        try {
            // adjustsForKeyboard is true for every class but PlayerPanelDialog by default, and
            // here it only decides whether FLAG_DIM_BEHIND is added or cleared.
            boolean shouldAdjust = adjustsForKeyboard();

            if (shouldAdjust) {
                Window win = this.dialog.getWindow();
                if (win != null) {
                    win.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }
            } else {
                Window win = this.dialog.getWindow();
                if (win != null) {
                    win.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }
            }

            // Set transparent window background
            Window win2 = this.dialog.getWindow();
            if (win2 != null) {
                ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
                win2.setBackgroundDrawable(colorDrawable);
            }

            // Set cancelable
            boolean cancelable = isCancelable();
            this.dialog.setCancelable(cancelable);

            // Request no window title
            this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            // Apply window padding
            UiUtils uiUtils = UiUtils.INSTANCE;
            Window win3 = this.dialog.getWindow();
            uiUtils.getClass();
            UiUtils.applyWindowPadding(win3);
        } catch (Exception e) {
            SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
            TaskUtils.logError(e, null);
        }

        // Set content view
        int layoutRes;
        // Example: on a compact window, a subclass whose getDefaultLayoutId returns a different id
        // gets that id loaded; otherwise getLayoutId is used, and with the default hooks both
        // branches give the same id.
        if (shouldUseFullScreen(activity)) {
            layoutRes = getDefaultLayoutId();
        } else {
            layoutRes = getLayoutId();
        }
        this.dialog.setContentView(layoutRes);

        // Attach dim overlay if needed
        boolean overlayEnabled = DimOverlay.visible;
        DimOverlay.addOverlay(activity, this.dialog);

        if (fillsScreen()) {
            Window win4 = this.dialog.getWindow();
            if (win4 != null) {
                // Set after setContentView; a non-floating dialog is stretched to the full width
                // and height.
                win4.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }

        if (usesLightStatusBar()) {
            BaseActivity.applySystemBars(this.dialog.getWindow());
        }

        // Player styling applies only to AppPanel sheets that fill the screen, shown from an
        // activity implementing ControllerHolder with a non-null controller, while PlayerState is
        // enabled and either allowed or the controller is in fullscreen state.
        if (isSheet() && fillsScreen()) {
            PlayerLayoutController.ControllerHolder holder = null;
            if (activity instanceof PlayerLayoutController.ControllerHolder) {
                holder = (PlayerLayoutController.ControllerHolder) activity;
            }

            if (holder != null) {
                PlayerLayoutController controller = holder.getController();
                if (controller != null) {
                    Dialog dialogRef = this.dialog;

                    ArrayList callbacks = controller.resizeCallbacks;

                    SynchronizedLazyImpl watchVal = PlayerState.lazyState;
                    boolean activeWatchSession = PlayerState.Companion.isEnabled();

                    if (activeWatchSession && (PlayerState.Companion.isAllowed() || controller.isFullscreenState())) {
                        Window win5 = dialogRef.getWindow();
                        if (win5 != null) {
                            // Remember the original dim state only once
                            if (win5.getDecorView().getTag(R.id.player_sheet_dim) == null) {
                                // Stores whether FLAG_DIM_BEHIND is set at this point, after the
                                // flag step above; with the default adjustsForKeyboard this
                                // records true.
                                win5.getDecorView().setTag(
                                        R.id.player_sheet_dim,
                                        Boolean.valueOf((win5.getAttributes().flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0));
                            }

                            // The resize list receives both a SwitchCallback for this dialog,
                            // added only if absent, and a weak reference to the dialog.
                            ListUtils.addUnique(callbacks, new SwitchCallback(5, dialogRef));
                            callbacks.add(new WeakReference(dialogRef));

                            controller.styleDialogWindow(dialogRef);
                        }
                    }
                }
            }
        }
        boolean isDifferentLayout;


        Boolean override = this.fullScreenOverride;
        if (override != null) {
            isDifferentLayout = override;
        } else {

            // Example: getLayoutId 10 and getDefaultLayoutId 20 give true, so tracking is
            // considered; equal ids give false and nothing below runs.
            isDifferentLayout = getDefaultLayoutId() != getLayoutId();
        }
// determine whether to apply dynamic full-screen mode
        if (isDifferentLayout) {
            // The TV check runs only without the legacy layout, and a true shouldUseTvLayout skips
            // the device-type lookup.
            boolean isTvDevice = false;
            if (!this.useLegacyLayout) {


                if (DeviceProfileProvider.shouldUseTvLayout()) {
                    isTvDevice = true;
                } else {

                    DeviceType deviceType = DeviceProfileProvider.resolveUiConfig().deviceType;
                    isTvDevice = deviceType == DeviceType.Tv;
                }
            }

            if (!isTvDevice) {
                // Recorded before the listeners below are registered; a single TaskInvoker2 then
                // serves both the decor-view layout listener and the config callback.
                this.contentFullScreen = shouldUseFullScreen(activity);
                // Layout changes are not tracked in TV mode unless the legacy layout is used
                TaskInvoker2 task3 = new TaskInvoker2(this, 4, activity);

                Action<UnitObject> newAction;
                Window dialogWin = activity.getWindow();
                View contentView;
                // The listener goes on the activity's decor view, not the dialog's, so layout
                // changes in the activity reach the task.
                if (dialogWin != null && (contentView = dialogWin.getDecorView()) != null) {
                    // Add a listener for layout changes to reposition the dialog window
                    LayoutChangeHandler2 layoutChangeHandler = new LayoutChangeHandler2(2, task3);
                    contentView.addOnLayoutChangeListener(layoutChangeHandler);
                    JsonFieldHandler configChangeHandler = new JsonFieldHandler(contentView, 8, task3);
                    BaseActivity baseActivity =
                            (activity instanceof BaseActivity) ? (BaseActivity) activity : null;

                    // The config callback is registered only for a BaseActivity whose
                    // configChangeCallbacks list is non-null; other activities get only the layout
                    // listener.
                    if (baseActivity != null) {
                        CopyOnWriteArrayList configChangeCallbacks = baseActivity.configChangeCallbacks;
                        if (configChangeCallbacks != null) {
                            configChangeCallbacks.add(configChangeHandler);
                        }
                    }

                    newAction = new ConfigTask2(contentView, layoutChangeHandler, baseActivity, configChangeHandler, 1);
                } else {
                    // No decor view to observe
                    newAction = new ValueSupplier(3);
                }

                this.layoutListener = newAction;
            }
        }

        this.dialog.setOnKeyListener(new DialogKeyListener(this));
        // Looks up getContentViewId (content_wrapper by default) inside the dialog's layout; when
        // it is absent the content styling below is skipped.
        View contentView2 = this.dialog.findViewById(getContentViewId());

        if (contentView2 == null) {
            SynchronizedLazyImpl handler2 = TaskUtils.mainHandler;
        } else {
            if (this instanceof PlainDialog) {
                contentView2.setBackgroundColor(Color.parseColor(""));
            }
            // False only for ConfigDialog by default; the styling is posted through TaskUtils.post
            // rather than applied on this pass.
            if (allowsTransparentWindow()) {
                TaskUtils.post(new SwitchAction2(6, contentView2));
            }
        }
    }

    public boolean adjustsForKeyboard() {
        return !(this instanceof PlayerPanelDialog);
    }

    /**
     * Both branches ask whether the activity's window is compact; the helper used follows
     * useLegacyLayout as captured in the constructor.
     */
    public final boolean shouldUseFullScreen(Activity activity) {
        if (this.useLegacyLayout) {
            return LegacyLayout.isCompactWindow(activity);
        }
        UiUtils.INSTANCE.getClass();
        return UiUtils.isCompactWindow(activity);
    }
}
