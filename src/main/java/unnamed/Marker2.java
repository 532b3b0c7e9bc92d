package unnamed;

/** Marker interface; it has no members. */
public interface Marker2 {
}
