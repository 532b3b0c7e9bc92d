package unnamed;

import android.speech.SpeechRecognizer;

/**
 * A numbered factory for a lazy value of its target. Kind 20 (VoiceSearchController's recognizer)
 * makes the speech recognizer for the controller's activity; it is the only kind created.
 */
public final class IndexedFactory implements Action {
    public final int kind;
    public final Object target;

    public IndexedFactory(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 20:
                return SpeechRecognizer.createSpeechRecognizer(((VoiceSearchController) this.target).activity);
            default:
                throw new IllegalStateException("no factory of kind " + this.kind);
        }
    }
}
