package unnamed;

public final class PoolHolder {
    public final ParsableByteArray2 pool;

    public PoolHolder() {
        this.pool = new ParsableByteArray2(10);
    }
}
