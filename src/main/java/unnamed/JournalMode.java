package unnamed;

/** How a database keeps its journal (Room's journal modes). */
public enum JournalMode {
    AUTOMATIC,
    TRUNCATE,
    WRITE_AHEAD_LOGGING
}
