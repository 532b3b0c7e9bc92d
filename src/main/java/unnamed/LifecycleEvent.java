package unnamed;

/**
 * What happened to an activity, as its lifecycle callbacks hear it: resumed, paused or stopped.
 */
public final class LifecycleEvent {
    public static final int RESUMED = 1;
    public static final int PAUSED = 2;
    public static final int STOPPED = 3;

    public final int kind;

    public LifecycleEvent(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof LifecycleEvent && ((LifecycleEvent) obj).kind == this.kind;
    }

    @Override
    public int hashCode() {
        return this.kind;
    }

    @Override
    public String toString() {
        return this.kind == RESUMED ? "resumed" : this.kind == PAUSED ? "paused" : "stopped";
    }
}
