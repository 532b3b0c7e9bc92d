/*
 * Pairs two values in one Serializable object whose equality, hash and text all come from both
 * parts, with null allowed in either part.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

/**
 * Two values kept together (a and b); equal to another SerializablePair when both parts are equal.
 */
public final class SerializablePair<A, B> implements Serializable {
    public final A a;
    public final B b;

    public SerializablePair(A a, B b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SerializablePair)) {
            return false;
        }
        SerializablePair other = (SerializablePair) obj;
        return Objects.equals(this.a, other.a) && Objects.equals(this.b, other.b);
    }

    @Override
    public int hashCode() {
        // Null parts hash as 0; for example, hashes 2 and 5 give 2*31+5 = 67, while the swapped
        // pair gives 157.
        return Objects.hashCode(this.a) * 31 + Objects.hashCode(this.b);
    }

    @Override
    public String toString() {
        return "(" + this.a + ", " + this.b + ")";
    }
}
