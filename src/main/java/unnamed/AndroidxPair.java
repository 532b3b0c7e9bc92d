/*
 * Immutable holder of two values whose equality and hash are built from both values, with null
 * allowed in either slot, so pairs can serve as map keys or set members.
 */
package unnamed;

import java.util.Objects;

public final class AndroidxPair<F, S> {
    public final F first;
    public final S second;

    public AndroidxPair(F f, S s) {
        this.first = f;
        this.second = s;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any AndroidxPair counts, whatever its type arguments; both parts are compared null-safely.
        if (!(obj instanceof AndroidxPair)) {
            return false;
        }
        AndroidxPair pair3 = (AndroidxPair) obj;
        return Objects.equals(pair3.first, this.first) && Objects.equals(pair3.second, this.second);
    }

    @Override
    public final int hashCode() {
        F f = this.first;
        int iHashCode = f == null ? 0 : f.hashCode();
        S s = this.second;
        // Null parts hash as 0, and the two hashes are XORed, so Pair(a, b) and Pair(b, a) hash
        // alike, and a pair of two equal values or two nulls hashes to 0.
        return iHashCode ^ (s != null ? s.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
