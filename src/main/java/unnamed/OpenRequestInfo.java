package unnamed;

/**
 * Lets a request that is being opened be cancelled: cancel() runs the opener's cancel action, or,
 * when it comes before the opener set one, marks the request so the opener cancels it at once.
 */
public final class OpenRequestInfo {
    public volatile Invokable cancelAction;
    public volatile boolean cancelled;

    public final void cancel() {
        cancelled = true;
        Invokable action = cancelAction;
        if (action != null) {
            action.invoke();
        }
    }
}
