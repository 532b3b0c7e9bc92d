/*
 * Forwards release() to the wrapped ReleaseTarget, so that target can be used wherever a
 * Releasable2 is expected.
 */
package unnamed;

public final class DeferredReleaser implements Releasable2 {
    public final ReleaseTarget target;

    public DeferredReleaser(ReleaseTarget target) {
        this.target = target;
    }

    @Override
    public final void release() {
        target.release();
    }
}
