package unnamed;

/** Stand-in for the ad SDK's internals: holds the ad's event listener (none until one is set). */
public final class AdListenerHolder {
    public AdEventListener listener;
}
