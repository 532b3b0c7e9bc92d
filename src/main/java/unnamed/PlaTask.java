package unnamed;

/** A task run for its owner; running it (TaskRunnable2's default kind) needs the owner's secure value set. */
public final class PlaTask {
    public final Owner owner;

    public PlaTask(Owner owner) {
        this.owner = owner;
    }

    /** The task's owner and the secure value it holds. */
    public static final class Owner {
        public Object secure;
    }
}
