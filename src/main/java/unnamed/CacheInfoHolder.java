package unnamed;

/** The ad cache's info state that DeferredTask5 kind 2 reads before it forwards a cache info event; nothing sets it, so it stays 0. */
public final class CacheInfoHolder {
    public static volatile int state;

    private CacheInfoHolder() {
    }
}
