package unnamed;

/** Told that a pending call failed. */
public interface FailureListener {
    void onFailure();
}
