/*
 * Mutable pair of int fields, both zero until assigned.
 */
package unnamed;

public final class IndexPair {
    public int first;
    public int second;
}
