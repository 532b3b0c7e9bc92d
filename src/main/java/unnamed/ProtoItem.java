package unnamed;

/**
 * The message type of ProtoMessage9's repeated items, as its message info names it. Nothing in the
 * tree builds or reads an item, so it has no members.
 */
public final class ProtoItem {
}
