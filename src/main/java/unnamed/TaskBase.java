package unnamed;

/** A task that can describe what it runs and drop it once done. */
public abstract class TaskBase {
    public final Object owner;

    protected TaskBase() {
        this(null);
    }

    protected TaskBase(Object owner) {
        this.owner = owner;
    }

    public abstract String describeTask();

    public abstract void reset();
}
