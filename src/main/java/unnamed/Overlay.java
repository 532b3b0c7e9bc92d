package unnamed;

/** A shown overlay that DispatchRunnable9 kind 5 dismisses. */
public interface Overlay {
    void dismiss();
}
