package unnamed;

/**
 * A role that AeadKeyManager takes on among its interfaces. Nothing in the app calls through it, so it
 * declares no members.
 */
public interface SharedContract {
}
