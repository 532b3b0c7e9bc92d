/*
 * Holds two values in final fields and compares pairs by both parts; null parts are allowed in
 * equals, hashCode and toString.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

/**
 * Two values kept together; equal to another KotlinPair when both parts are equal.
 */
public class KotlinPair<A, B> implements Serializable {
    public final A first;
    public final B second;

    public KotlinPair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Type arguments are not checked, so two pairs with equal parts are equal whatever their
        // declared types.
        if (!(obj instanceof KotlinPair)) {
            return false;
        }
        KotlinPair other = (KotlinPair) obj;
        return Objects.equals(this.first, other.first) && Objects.equals(this.second, other.second);
    }

    @Override
    public int hashCode() {
        // Each part's hash (0 for null) folds in as first*31+second; for example, hashes 1 and 2
        // give 33.
        return Objects.hashCode(this.first) * 31 + Objects.hashCode(this.second);
    }

    @Override
    public String toString() {
        return "(" + this.first + ", " + this.second + ")";
    }
}
