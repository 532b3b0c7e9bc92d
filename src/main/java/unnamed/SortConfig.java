package unnamed;

/** The sort settings that the comparators share (SortDefaults.config). */
public final class SortConfig {
}
