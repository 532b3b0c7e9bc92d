package unnamed;

public final class CompletableTask extends m7a {
    /**
     * Only the caller for which f.B succeeds reaches m7a.d; every other call returns false.
     */
    public final boolean tryComplete(Object obj) {
        if (!f.B(this, null, m7a.g)) {
            return false;
        }
        m7a.d(this);
        return true;
    }
}
