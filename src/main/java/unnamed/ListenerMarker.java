package unnamed;

/** Marks an object that stands in a listener list; it declares no callbacks of its own. */
public interface ListenerMarker {
}
