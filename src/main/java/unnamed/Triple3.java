/*
 * Holds three values without an equals of its own, so two Triple3 objects are equal only when they
 * are the same object.
 */
package unnamed;

/** Three values kept together. */
public final class Triple3<A, B, C> {
    public final A first;
    public final B second;
    public final C third;

    public Triple3(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ", " + third + ")";
    }
}
