package unnamed;

/** Settings for opening the SQLite database that DatabaseOptions describes. */
public final class OpenConfig {
}
