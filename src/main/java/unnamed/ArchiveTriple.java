/*
 * An immutable holder of three values, with value equality, a matching hash and a tuple-style text
 * form.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

/**
 * Three values kept together; equal to another ArchiveTriple when all three parts are equal.
 */
public final class ArchiveTriple<A, B, C> implements Serializable {
    public final A first;
    public final B second;
    public final C third;

    public ArchiveTriple(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object obj) {
        // This also returns false for null. Type arguments are erased, so only the three values
        // decide equality.
        if (!(obj instanceof ArchiveTriple)) {
            return false;
        }
        ArchiveTriple other = (ArchiveTriple) obj;
        return Objects.equals(this.first, other.first) && Objects.equals(this.second, other.second)
                && Objects.equals(this.third, other.third);
    }

    @Override
    public int hashCode() {
        // The parts' hashes are combined with the multiplier 31, so equal triples, whose parts are
        // equal, hash alike. A null part counts as 0.
        return (Objects.hashCode(this.first) * 31 + Objects.hashCode(this.second)) * 31 + Objects.hashCode(this.third);
    }

    @Override
    public String toString() {
        return "(" + this.first + ", " + this.second + ", " + this.third + ")";
    }
}
