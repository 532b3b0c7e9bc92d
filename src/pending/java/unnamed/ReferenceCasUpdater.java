/*
 * Implements compare-and-set for SlotHolder's node, value and entry fields by locking the holder's
 * monitor, testing the current field by reference and writing the new value only on a match. Each
 * call returns whether the swap happened. The swap is atomic only against other code that
 * synchronizes on the same holder. copyEntry and lockFor each write a single field with no lock.
 */
package unnamed;

public final class ReferenceCasUpdater extends SerialBase {

    @Override
    public final boolean compareKeys(SlotHolder holder,
                                     ExecutorNode expectedNode, ExecutorNode updateNode) {
        boolean casSucceeded = false;
        {
            synchronized (holder) {
                // The comparison is by reference, so an equal but distinct node does not match.
                if (holder.node == expectedNode) {
                    holder.node = updateNode;
                    casSucceeded = true;
                }
            }
        }
        return casSucceeded;
    }

    @Override
    public final boolean compareValues(SlotHolder holder,
                                       Object expectedValue, Object updateValue) {
        boolean casSucceeded = false;
        {
            synchronized (holder) {
                if (holder.value == expectedValue) {
                    holder.value = updateValue;
                    casSucceeded = true;
                }
            }
        }
        return casSucceeded;
    }

    @Override
    public final boolean compareEntries(SlotHolder holder,
                                        EntryNode expectedEventEntry, EntryNode updateEventEntry) {
        boolean casSucceeded = false;
        {
            synchronized (holder) {
                if (holder.entry == expectedEventEntry) {
                    holder.entry = updateEventEntry;
                    casSucceeded = true;
                }
            }
        }
        return casSucceeded;
    }

    @Override
    public final void copyEntry(EntryNode evtEntry, EntryNode nextEvtEntry) {
        evtEntry.next = nextEvtEntry;
    }

    @Override
    public final void lockFor(EntryNode evtEntry, Thread fiber) {
        evtEntry.owner = fiber;
    }

    public ReferenceCasUpdater(int i) {
        super(i);
    }
}
