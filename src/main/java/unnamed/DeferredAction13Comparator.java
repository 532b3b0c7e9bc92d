package unnamed;

import java.util.Comparator;

/**
 * The order of the premium settings' backup rows (SettingsScreen2, each row a DeferredAction13):
 * kind 0, the only one used, orders backups by their timestamp, oldest first, as ExpiryComparator
 * orders devices by addedTime.
 */
public final class DeferredAction13Comparator implements Comparator {
    public final int kind;

    public DeferredAction13Comparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object x, Object y) {
        return BitOps.compareValues(((AccountState.Success) x).timestamp, ((AccountState.Success) y).timestamp);
    }
}
