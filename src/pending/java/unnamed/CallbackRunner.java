package unnamed;

public final class CallbackRunner implements Action {
    public final ProviderRegistry.ProviderEntry callback;
    public final SettingsScreen2 store;

    public CallbackRunner(ProviderRegistry.ProviderEntry callback, SettingsScreen2 store) {
        this.callback = callback;
        this.store = store;
    }

    @Override
    public Object invoke() {
        LazyValue2 lazyValue2 = TaskUtils.mainHandler;
        TaskUtils.schedule2(new DelayedReport(callback, store));
        return UnitObject.instance;
    }
}
