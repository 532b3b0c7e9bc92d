package unnamed;

/** One slot of a RemoteSession2 made by its (int) constructor, which holds an array of them. */
public final class SessionSlot {
}
