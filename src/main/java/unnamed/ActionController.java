package unnamed;

/**
 * The owner of an action posted to the main thread: DispatchRunnable11 kind 7 runs its handler
 * there. The tree shows nothing of it but the handler's execute.
 */
public final class ActionController {
    private ActionController() {
    }

    /** What the posted callback runs. */
    public interface ActionHandler {
        void execute();
    }
}
