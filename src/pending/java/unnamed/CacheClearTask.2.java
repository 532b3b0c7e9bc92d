package unnamed;

public final class CacheClearTask implements Runnable {

    // Runnable implementation
    @Override
    public final void run() {
        try {
            ChannelPresenter.shared.clearCache();
        } catch (Exception e) {
            LazyValue2 handler = TaskUtils.mainHandler;
            TaskUtils.logError(e, null);
        }
    }
}
