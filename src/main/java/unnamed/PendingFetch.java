package unnamed;

/** A fetch under way: context is the context DispatchRunnable2 kind 4 hands to GeneralUtils.refreshAppSetIdTask (a forced app set id refresh). */
public final class PendingFetch {
    public final Object context;

    public PendingFetch(Object a) {
        this.context = a;
    }
}
