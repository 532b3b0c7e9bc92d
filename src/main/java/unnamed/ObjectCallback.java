package unnamed;

/** Told the outcome of a pending call: its result, or the failure that ended it. */
public interface ObjectCallback {
    void onSuccess(Object result);

    void onError(Throwable throwable);
}
