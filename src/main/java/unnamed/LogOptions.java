package unnamed;

/**
 * The log options of a session's settings, as LazyInitializer reads them when it builds a log.
 */
public final class LogOptions {
}
