/*
 * Callback that receives expiring data entries and media period state changes.
 */
package unnamed;

public interface EventSink {
    void onDataReceived(ExpiringEntry entry);

    void onStateChanged(ExoMediaPeriod playerState);
}
