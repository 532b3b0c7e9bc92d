package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class Outcome {

    // The updater finds the field below by its name.
    public static final AtomicIntegerFieldUpdater HANDLED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(Outcome.class, "_handled$volatile");
    /** The outcome of a step that succeeded: no cause, handled. */
    public static final Outcome SUCCESS = new Outcome(null, true);
    public final Throwable cause;
    /**
     * Must stay a volatile int, or creating the updater fails when the class loads.
     */
    private volatile int _handled$volatile;

    public Outcome(Throwable cause, boolean handled) {
        this.cause = cause;
        // 1 means handled and 0 means not handled.
        this._handled$volatile = handled ? 1 : 0;
    }

    /** The result a completed state resumes its caller with: its failure, or the value itself. */
    public static Object toResult(Object state) {
        return state instanceof Outcome ? new Result.Failure(((Outcome) state).cause) : state;
    }

    public final String toString() {
        return getClass().getSimpleName() + "[" + this.cause + "]";
    }
}
