package unnamed;

import java.io.Serializable;
import java.util.Objects;

/**
 * Three values kept together (a, b and c), SerializablePair's counterpart for three; equal to another Triple when
 * all three parts are equal.
 */
public final class Triple<A, B, C> implements Serializable {
    public final A a;
    public final B b;
    public final C c;

    public Triple(A a, B b, C c) {
        this.a = a;
        this.b = b;
        this.c = c;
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
        return Objects.equals(this.a, other.a) && Objects.equals(this.b, other.b) && Objects.equals(this.c, other.c);
    }

    @Override
    public int hashCode() {
        return (Objects.hashCode(this.a) * 31 + Objects.hashCode(this.b)) * 31 + Objects.hashCode(this.c);
    }

    @Override
    public String toString() {
        return "(" + this.a + ", " + this.b + ", " + this.c + ")";
    }
}
