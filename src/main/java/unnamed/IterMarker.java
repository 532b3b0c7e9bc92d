package unnamed;

/**
 * Marks a collection, map or iterator that is read-only: the type checks tell it apart from the
 * mutable ones by this marker.
 */
public interface IterMarker {
}
