package unnamed;

/** What loading the consent form came to: whether it failed. */
public final class ConsentState {
    public volatile boolean loadFailed;
}
