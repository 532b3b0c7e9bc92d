package unnamed;

/**
 * The fields of a future that the compare-and-set helpers of SerialBase swap (ReferenceCasUpdater
 * under the holder's monitor): its listener stack, its result value and its waiter stack.
 */
public class SlotHolder {
    public volatile ExecutorNode node;
    public volatile Object value;
    public volatile EntryNode entry;
}
