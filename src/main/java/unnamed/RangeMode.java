package unnamed;

/** How RangeChecker compares a name with the bounds of a denial-of-existence record. */
public enum RangeMode {
    /** Canonical ordering by trailing labels, as RangeChecker.isWithinBounds does it. */
    DEFAULT
}
