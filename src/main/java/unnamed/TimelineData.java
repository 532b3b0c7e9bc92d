package unnamed;

/**
 * The timeline that a StreamState may carry. StreamState only declares the field; nothing in the
 * tree sets or reads it, so the type holds no members.
 */
public final class TimelineData {
}
