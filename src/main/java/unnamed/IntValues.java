/*
 * Holds four optional Integer values that callers set and read directly; any of them may be null.
 */
package unnamed;

public final class IntValues {
    public Integer first;
    public Integer second;
    public Integer third;
    public Integer fourth;
}
