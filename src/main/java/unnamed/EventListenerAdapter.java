/*
 * Base listener whose two callbacks do nothing, so subclasses override only what they need.
 */
package unnamed;

public abstract class EventListenerAdapter {
    public void onStatus(String status) {
    }

    public void onEvent(Event event) {
    }
}
