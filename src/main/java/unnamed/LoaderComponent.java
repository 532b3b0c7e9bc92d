package unnamed;

import java.util.concurrent.Executor;

/** Stand-in for the ad SDK's internals: a loader component, kept as its factory hands it in. No ad is ever really loaded. */
public final class LoaderComponent extends Component {
    public final DeferredLoader loader;
    public final PreferenceStore preferences;
    public final Executor background;
    public final ProviderRecord record;
    public final ServiceConfig config;

    public LoaderComponent(DeferredLoader loader, PreferenceStore preferences, Executor background, ProviderRecord record, ServiceConfig config) {
        this.loader = loader;
        this.preferences = preferences;
        this.background = background;
        this.record = record;
        this.config = config;
    }
}
