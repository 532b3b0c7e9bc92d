package unnamed;

/**
 * Something that adds its own options to a notification that NotificationBuilder builds (the
 * builder keeps a list of them); nothing in the app registers one yet, so it has no members.
 */
public interface NotificationExtender {
}
