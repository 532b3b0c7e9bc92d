package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The voice dialog's recognition listener: pulses the mic while the recognizer is ready, shows
 * the partial text in the title, and on the final results closes the dialog and hands the
 * hypotheses to the controller's callback. An error resets the mic and closes the dialog.
 */
public final class VoiceRecognitionListener implements RecognitionListener {
    // The mic's background while it listens; reset() puts back 0x44FFFFFF.
    private static final int LISTENING_COLOR = 0xAAE53935;

    public final VoiceSearchController controller;

    public VoiceRecognitionListener(VoiceSearchController controller) {
        this.controller = controller;
    }

    @Override
    public final void onReadyForSpeech(Bundle params) {
        ImageView mic = this.controller.getMicView();
        Drawable background = mic.getBackground();
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background).setColor(LISTENING_COLOR);
        }
        AnimatorSet pulse = new AnimatorSet();
        pulse.playTogether(ObjectAnimator.ofFloat(mic, "scaleX", 1.0f, 1.15f, 1.0f), ObjectAnimator.ofFloat(mic, "scaleY", 1.0f, 1.15f, 1.0f));
        pulse.setDuration(800L);
        // The listener restarts the set for as long as the controller keeps it.
        pulse.addListener(new LoopingAnimatorListener(this.controller));
        this.controller.pulseAnimator = pulse;
        pulse.start();
    }

    @Override
    public final void onBeginningOfSpeech() {
    }

    @Override
    public final void onRmsChanged(float rmsdB) {
    }

    @Override
    public final void onBufferReceived(byte[] buffer) {
    }

    @Override
    public final void onEndOfSpeech() {
        // The pulse stops after its current run.
        this.controller.pulseAnimator = null;
    }

    @Override
    public final void onError(int error) {
        this.controller.reset();
        dismiss();
    }

    @Override
    public final void onResults(Bundle results) {
        ArrayList<String> texts = results != null ? results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION) : null;
        this.controller.pulseAnimator = null;
        dismiss();
        if (texts != null && !texts.isEmpty()) {
            this.controller.resultCallback.invoke(texts);
        }
    }

    @Override
    public final void onPartialResults(Bundle partialResults) {
        ArrayList<String> texts = partialResults != null ? partialResults.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION) : null;
        if (texts != null && !texts.isEmpty()) {
            ((TextView) this.controller.titleView.getValue()).setText(texts.get(0));
        }
    }

    @Override
    public final void onEvent(int eventType, Bundle params) {
    }

    private void dismiss() {
        ThemeDialog dialog = this.controller.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
