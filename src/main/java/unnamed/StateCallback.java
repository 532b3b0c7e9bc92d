package unnamed;

/**
 * A role that GeneralUtil takes on among its interfaces. Nothing in the app calls through it, so it
 * declares no members.
 */
public interface StateCallback {
}
