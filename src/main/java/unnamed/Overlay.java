package unnamed;

/** A shown overlay that DispatchRunnable9 kind 5 dismisses. */
public interface Overlay {
    void dismiss();

    /** Closing an overlay dismisses it. */
    default void close() {
        dismiss();
    }
}
