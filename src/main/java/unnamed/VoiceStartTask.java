package unnamed;

/** Posted once the voice dialog shows: starts listening for the controller. */
public final class VoiceStartTask implements Runnable {
    public final VoiceSearchController controller;

    public VoiceStartTask(VoiceSearchController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        VoiceSearchController.startListening(this.controller);
    }
}
