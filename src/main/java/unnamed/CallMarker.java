package unnamed;

/** Marks a recorded call: a target and its arguments. */
public interface CallMarker {
}
