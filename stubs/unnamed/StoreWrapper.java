package unnamed;

/** Stand-in for the ad SDK's internals: a store kept as its binding hands it in (ProviderSwitch's default kind). No ad is ever really loaded. */
public final class StoreWrapper {
    public final Store store;

    public StoreWrapper(Store store) {
        this.store = store;
    }
}
