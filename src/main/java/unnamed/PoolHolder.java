/*
 * Owns one ParsableByteArray, created with argument 10 and never replaced.
 */
package unnamed;

public final class PoolHolder {
    public final ParsableByteArray pool;

    public PoolHolder() {
        this.pool = new ParsableByteArray(10);
    }
}
