/*
 * Empty ListenerMarker implementation with no state or behaviour.
 */
package unnamed;

public final class PlaceholderListener implements ListenerMarker {
    public PlaceholderListener() {
    }
}
