package unnamed;

/**
 * A thread waiting for a future's result, linked to the next one (the future's waiter stack, which
 * the compare-and-set helpers of SerialBase push and pop).
 */
public final class EntryNode {
    public volatile Thread owner;
    public volatile EntryNode next;
}
