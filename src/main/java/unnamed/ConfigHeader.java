package unnamed;

/**
 * The message type of ConfigProto's header field. Nothing in the tree sets or reads that field, so
 * it has no members.
 */
public final class ConfigHeader {
}
