/*
 * Sends its listeners at most one ReadyRecordEvent, built from the ClockSource's pending record.
 * release tries on status 1, and refresh tries on statuses 2, 4, 5, 6 or 7.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AdEventNotifier extends ListenerDispatcher implements Refreshable, Releasable {
    public final ClockSource state;
    public final AtomicBoolean fired = new AtomicBoolean();

    public AdEventNotifier(Set set, ClockSource eventHandler2) {
        super(set);
        this.state = eventHandler2;
    }

    @Override
    public final void release() {
        if (this.state.status == 1) {
            notifyReadyOnce();
        }
    }

    @Override
    public final void refresh() {
        int i = this.state.status;
        if (i == 2 || i == 5 || i == 4 || i == 6 || i == 7) {
            notifyReadyOnce();
        }
    }

    public final void notifyReadyOnce() {
        ParcelableRecord parcelableRecord;
        // fired is claimed before the record is checked, so if the first attempt finds no record
        // or a code other than 3, no later call notifies. While the flag is off, fired stays
        // unset.
        if (((Boolean) StoreHolder.INSTANCE.tertiaryStore.get(FlagKeys.READY_FLAG)).booleanValue() && this.fired.compareAndSet(false, true) && (parcelableRecord = this.state.pendingRecord) != null && parcelableRecord.code == 3) {
            notifyListeners(new ReadyRecordEvent(parcelableRecord));
        }
    }
}
