/*
 * Result type with two shared constants, SUCCESS and FAILURE, both holding no error. When
 * CasTarget.enabled is set at class load, both are left null.
 */
package unnamed;

public final class LoadResult {
    public static LoadResult SUCCESS;
    public static LoadResult FAILURE;
    public final Throwable error;

    static {
        if (CasTarget.enabled) {
            SUCCESS = null;
            FAILURE = null;
        } else {
            SUCCESS = new LoadResult(null, false);
            FAILURE = new LoadResult(null, true);
        }
    }

    public LoadResult(Throwable th, boolean flag) {
        this.error = th;
    }
}
