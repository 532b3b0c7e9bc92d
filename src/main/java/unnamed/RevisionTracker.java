package unnamed;

/**
 * A revision number and a counter. A ResetCounterTask scheduled at one revision clears the
 * counter only if the revision has not moved since.
 */
public final class RevisionTracker {
    public int revision;
    public int counter;
}
