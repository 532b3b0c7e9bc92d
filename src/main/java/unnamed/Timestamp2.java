/*
 * Mutable holder for a single long time value, with no behaviour.
 */
package unnamed;

public final class Timestamp2 {
    public long time;
}
