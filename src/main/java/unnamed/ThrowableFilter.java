/*
 * Rejects every throwable, because accepts always returns false.
 */
package unnamed;

public final class ThrowableFilter extends ParentAwareJob {
    @Override
    public final boolean accepts(Throwable processed) {
        return false;
    }
}
