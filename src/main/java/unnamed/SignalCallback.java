package unnamed;

/**
 * Stand-in for the ad SDK's signal that SignalProvider hands on while the cb flag is off: it keeps
 * its provider (and so the provider's configuration), and, since the keys the SDK writes the
 * configuration under are the SDK's own and not rebuilt here, writes nothing into the request.
 */
public final class SignalCallback implements BundleWriter {
    public final SignalProvider provider;

    public SignalCallback(SignalProvider provider) {
        this.provider = provider;
    }

    @Override
    public void writeExtras(Object target) {
    }

    @Override
    public void writeBundle(Object target) {
    }
}
