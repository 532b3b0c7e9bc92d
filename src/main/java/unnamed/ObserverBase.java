package unnamed;

/** Told when the job it watches fails or is cancelled, with the cause. */
public interface ObserverBase {
    void onFailure(Throwable cause);
}
