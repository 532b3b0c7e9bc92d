/*
 * Built with a dispatcher, an output key and a time in microseconds, run() reaches the player
 * through the dispatcher's listener and reports a RenderEvent tied to the reporter's current
 * event.
 */
package unnamed;

// Reports event 1027 for an output and notifies frame listeners if it is the player's current output.
public final class OutputNotifyTask implements Runnable {
    public final EventDispatcher dispatcher;
    public final Object key;
    public final long timeUs;

    public OutputNotifyTask(EventDispatcher dispatcher, Object key, long timeUs) {
        this.dispatcher = dispatcher;
        this.key = key;
        this.timeUs = timeUs;
    }

    @Override
    public final void run() {
        PlayerControls2.Listener listener = dispatcher.listener;
        int version = ProgramIndex.version;
        PlayerControls2 player = listener.this$0;
        EventReporter reporter = player.reporter;
        Tag.Event event = reporter.currentEvent();
        Object source = this.key;
        reporter.report(event, 1027, new RenderEvent(event, source, this.timeUs));
        // Compared by reference, so only the exact same output object triggers the frame
        // listeners.
        if (player.output == source) {
            for (FrameListener frameListener : player.frameListeners) {
                frameListener.onFrame();
            }
        }
    }
}
