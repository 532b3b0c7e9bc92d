/*
 * Runs a voice-search overlay. The constructor schedules showWithPermission on the main handler,
 * which either asks for microphone permission or shows a full-screen transparent dialog holding
 * the mic and title views, then schedules VoiceStartTask. startListening attaches a
 * VoiceRecognitionListener and schedules a free-form, partial-results recognition intent. reset
 * stops the pulse animation and restores the mic view. The recognizer and both views are created
 * lazily on first access, and dialog, pulseAnimator and listening are the mutable state these
 * steps share.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.speech.SpeechRecognizer;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import studio.daldefen.ottnavigator.ui.views.OutlineTextView;

public final class VoiceSearchController {
    
    public final Activity activity;
    /**
     * Receives the result lists; the constructor casts the wildcard function to this exact type
     * without a check.
     */
    public final Function1<List<String>, UnitObject> resultCallback;
    public final SynchronizedLazyImpl recognizer;
    public final SynchronizedLazyImpl micView;
    public final SynchronizedLazyImpl titleView;
    /**
     * Set by showWithPermission after show(); stays null until permission is granted and the
     * dialog is built.
     */
    public ThemeDialog dialog;
    public AnimatorSet pulseAnimator;
    /**
     * Read by startListening, which does nothing while it is true, and by reset.
     */
    public boolean listening;

    public VoiceSearchController(Activity activity, Function1<? super List<String>, UnitObject> function1) {
        this.activity = activity;
        this.resultCallback = (Function1<List<String>, UnitObject>) (Function1) function1;
        // All three delays in this class are positive constants (20, 64 and 160 ms), so the
        // zero-or-less post branch never runs with them.
        long delay = Integer.valueOf(20).longValue();
        // Exceptions from showWithPermission go to TaskUtils.logError instead of escaping the
        // handler.
        Runnable showTask = new Runnable() {
            @Override
            public final void run() {
                try {
                    showWithPermission(VoiceSearchController.this);
                } catch (Exception e) {
                    TaskUtils.logError(e, null);
                }
            }
        };
        if (delay <= 0L) {
            TaskUtils.mainHandler.getValue().post(showTask);
        } else {
            TaskUtils.mainHandler.getValue().postDelayed(showTask, delay);
        }
        // When the controller is constructed on the main thread, the posted task cannot run until
        // this constructor returns, so these lazy fields are assigned before showWithPermission
        // reads them.
        this.recognizer = new SynchronizedLazyImpl<>(new IndexedFactory(20, this));
        this.micView = new SynchronizedLazyImpl<>(new DispatchTask10(18, this));
        this.titleView = new SynchronizedLazyImpl<>(new SwitchAction2(26, this));
    }

    // Shows the listening dialog once the microphone permission is granted, otherwise asks for it.
    public static final void showWithPermission(VoiceSearchController controller) {
        Activity activity = controller.activity;
        String[] permissions = {"android.permission.RECORD_AUDIO"};
        ArrayList missing = new ArrayList<>();
        String permission = permissions[0];
        // Only RECORD_AUDIO is checked, so missing holds at most that one permission.
        if (androidx.core.content.ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_DENIED) {
            missing.add(permission);
        }
        if (missing.isEmpty()) {
            ThemeDialog dialog = new ThemeDialog(activity, 0);
            if (Prefs.disableDialogDim.get(true)) {
                Window window = dialog.getWindow();
                if (window != null) {
                    // Clearing the dim flag leaves the content behind the dialog undimmed.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }
            }
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background means only the mic and title views show.
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
            Window window1 = dialog.getWindow();
            if (window1 != null) {
                window1.setGravity(Gravity.CENTER);
            }
            // The feature must be requested before setContentView below, or Android throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            FrameLayout layout = new FrameLayout(activity);
            layout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            layout.setClipChildren(false);
            layout.setClipToPadding(false);
            // Reading micView and titleView here creates them on first use; later dialogs get the
            // same view objects back from the lazies.
            ImageView micView = controller.getMicView();
            // The mic sits 64 dp from the top and the title 32 dp from the top.
            FrameLayout.LayoutParams micParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
            micParams.topMargin = UiUtils.dpToPx(64);
            layout.addView(micView, micParams);
            OutlineTextView titleView = (OutlineTextView) controller.titleView.getValue();
            FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
            titleParams.topMargin = UiUtils.dpToPx(32);
            layout.addView(titleView, titleParams);
            dialog.setContentView(layout);
            Window window2 = dialog.getWindow();
            if (window2 != null) {
                // The window layout is set to match_parent after the content, so the
                // transparent dialog covers the whole screen.
                window2.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            dialog.setOnDismissListener(new SpeechDismissListener(controller));
            dialog.show();
            // The dialog is stored only after show() returns, and VoiceStartTask is queued 64 ms
            // later.
            controller.dialog = dialog;
            long delay = Integer.valueOf(64).longValue();
            VoiceStartTask startTask = new VoiceStartTask(controller);
            if (delay <= 0L) {
                TaskUtils.mainHandler.getValue().post(startTask);
                return;
            }
            TaskUtils.mainHandler.getValue().postDelayed(startTask, delay);
            return;
        }
        // Without the permission no dialog is shown. Request code 999 comes back to the activity's
        // permission result callback, and nothing here retries.
        androidx.core.app.ActivityCompat.requestPermissions(activity, (String[]) missing.toArray(new String[0]), 999);
    }

    public static final void startListening(VoiceSearchController controller) {
        if (controller.listening) {
            return;
        }
        // On every call made while not listening, the listener is attached, replacing any earlier
        // one, before the intent is scheduled.
        controller.getRecognizer().setRecognitionListener(new VoiceRecognitionListener(controller));
        Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        // These are the RecognizerIntent extras for a free-form language model and for partial
        // results.
        intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
        intent.putExtra("android.speech.extra.PARTIAL_RESULTS", true);
        long delay = Integer.valueOf(160).longValue();
        // StartListeningTask carries the controller and the intent, and runs 160 ms later on the
        // main handler.
        StartListeningTask task = new StartListeningTask(controller, intent);
        if (delay <= 0L) {
            TaskUtils.mainHandler.getValue().post(task);
            return;
        }
        TaskUtils.mainHandler.getValue().postDelayed(task, delay);
    }
    
    public final ImageView getMicView() {
        return (ImageView)this.micView.getValue();
    }
    
    public final SpeechRecognizer getRecognizer() {
        return (SpeechRecognizer)this.recognizer.getValue();
    }
    
    public final void reset() {
        final AnimatorSet animator = this.pulseAnimator;
        if (animator != null) {
            // The running pulse is cancelled and dropped, then scale and alpha return to 1.
            animator.cancel();
        }
        this.pulseAnimator = null;
        getMicView().setScaleX(1.0f);
        getMicView().setScaleY(1.0f);
        getMicView().setAlpha(1.0f);
        final Drawable background = getMicView().getBackground();
        final GradientDrawable gradientDrawable;
        if (background instanceof GradientDrawable) {
            gradientDrawable = (GradientDrawable) background;
        } else {
            gradientDrawable = null;
        }
        if (gradientDrawable != null) {
            // Only a GradientDrawable background has its fill reset to a fixed color; other
            // backgrounds are left alone.
            gradientDrawable.setColor(1157627903);
        }
        // While listening is true, reset stops after the visual reset and leaves the recognizer as
        // it is.
        if (this.listening) {
            return;
        }
        this.getRecognizer().stopListening();
        this.getRecognizer().cancel();
        this.getRecognizer().setRecognitionListener(null);
    }
}
