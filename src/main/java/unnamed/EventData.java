package unnamed;

/**
 * The data of a player event that DispatchAdapter's event constructor takes (and does not keep);
 * nothing reads a member of it.
 */
public final class EventData {
}
