package unnamed;

import java.io.Serializable;
import java.util.Objects;

/**
 * Three values kept together (first, second and third), SerializablePair's counterpart for
 * three; equal to another Triple when all three parts are equal.
 */
public final class Triple<A, B, C> implements Serializable {
    public final A first;
    public final B second;
    public final C third;

    public Triple(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Triple)) {
            return false;
        }
        Triple other = (Triple) obj;
        return Objects.equals(this.first, other.first) && Objects.equals(this.second, other.second) && Objects.equals(this.third, other.third);
    }

    @Override
    public int hashCode() {
        return (Objects.hashCode(this.first) * 31 + Objects.hashCode(this.second)) * 31 + Objects.hashCode(this.third);
    }

    @Override
    public String toString() {
        return "(" + this.first + ", " + this.second + ", " + this.third + ")";
    }
}
