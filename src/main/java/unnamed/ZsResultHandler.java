package unnamed;

/** Holds the result handler that DispatchRunnable kind 0 answers (with an empty result binding, kind 4). */
public final class ZsResultHandler {
    public final ResultHandler resultHandler;

    public ZsResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }
}
