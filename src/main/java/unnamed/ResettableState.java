package unnamed;

/** A state that DispatchRunnable9 kind 6 resets and then marks finished. */
public final class ResettableState {
    public boolean finished;

    public final synchronized void reset() {
        this.finished = false;
    }
}
