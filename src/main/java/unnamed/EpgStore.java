package unnamed;

/**
 * The options object that DataSourceProvider takes from its provider (there cast as SourceOptions,
 * the same thing) and hands to ContentSourceFactory, which keeps it as epgStore. Neither reads a
 * member of it, so it has none.
 */
public final class EpgStore {
}
