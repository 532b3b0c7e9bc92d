package unnamed;

import android.content.Intent;

/**
 * Posted by VoiceSearchController.startListening: hands the recognize intent to the recognizer,
 * unless the dialog was dismissed (and the recognizer released) in the meantime.
 */
public final class StartListeningTask implements Runnable {
    public final VoiceSearchController controller;
    public final Intent intent;

    public StartListeningTask(VoiceSearchController controller, Intent intent) {
        this.controller = controller;
        this.intent = intent;
    }

    @Override
    public final void run() {
        if (this.controller.listening) {
            return;
        }
        this.controller.getRecognizer().startListening(this.intent);
    }
}
