package unnamed;

/**
 * Two roles: an action that schedules a DelayedReport for a provider entry, and (TaskTracker's
 * form, with a future, a kind and a listener) a future's listener that hands the done future's
 * value or failure to the callback, as ListenerRunnable does.
 */
public final class CallbackRunner implements Action, Runnable {
    public final ProviderRegistry.ProviderEntry callback;
    public final SettingsScreen2 store;
    public final ListenableFuture2 future;
    public final int kind;
    public final Object listener;

    public CallbackRunner(ProviderRegistry.ProviderEntry callback, SettingsScreen2 store) {
        this.callback = callback;
        this.store = store;
        this.future = null;
        this.kind = 0;
        this.listener = null;
    }

    public CallbackRunner(ListenableFuture2 future, int kind, Object listener) {
        this.callback = null;
        this.store = null;
        this.future = future;
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public Object invoke() {
        SynchronizedLazyImpl lazyValue2 = TaskUtils.mainHandler;
        TaskUtils.schedule2(new DelayedReport(callback, store));
        return UnitObject.instance;
    }

    @Override
    public void run() {
        new ListenerRunnable(future, kind, listener).run();
    }
}
