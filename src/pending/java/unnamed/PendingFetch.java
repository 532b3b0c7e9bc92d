package unnamed;

/** A fetch under way: a is what DispatchRunnable2 kind 4 hands to GeneralUtils.K. */
public final class PendingFetch {
    public final Object a;

    public PendingFetch(Object a) {
        this.a = a;
    }
}
