package unnamed;

/**
 * What a DataSource's fetch hands out; nothing in the app reads a member of it yet.
 */
public final class DefaultMessage {
}
