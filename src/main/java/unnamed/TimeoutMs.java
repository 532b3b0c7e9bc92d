/*
 * A value type holding a millisecond count. Equality and hashing use only millis, so instances
 * with the same count act as the same key; toString gives, for example, "Timeout(ms=500)".
 */
package unnamed;

public final class TimeoutMs {
    public final long millis;

    public TimeoutMs(long millis) {
        this.millis = millis;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof TimeoutMs && this.millis == ((TimeoutMs) obj).millis;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.millis);
    }

    @Override
    public final String toString() {
        return "Timeout(ms=" + this.millis + ")";
    }
}
