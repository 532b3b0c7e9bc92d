/*
 * Callback that receives each event as a ParcelableRecord.
 */
package unnamed;

public interface EventListener2 {
    void onEvent(ParcelableRecord event);
}
