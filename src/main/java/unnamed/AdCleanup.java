package unnamed;

/** Releases what an ad session held (DispatchTask11 kind 3): a closeable resource is closed. */
public final class AdCleanup {
    private AdCleanup() {
    }

    public static void release(Object resource) {
        if (resource instanceof AutoCloseable) {
            try {
                ((AutoCloseable) resource).close();
            } catch (Exception e) {
                AdsLogBase.warn("Could not release the ad session's resource.", e);
            }
        }
    }
}
