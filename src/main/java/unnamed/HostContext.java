package unnamed;

import android.net.Uri;

/**
 * A provider's request to the app's API hosts (LambdaAdapter kind 10 tries each host of
 * ApiHosts.hostPool in turn, with the provider's user agent, until one answers): the provider and
 * the path of the endpoint it asks for.
 */
public final class HostContext {
    public final ProviderRegistry.ProviderEntry providerEntry;
    public final String path;

    public HostContext(ProviderRegistry.ProviderEntry providerEntry, String path) {
        this.providerEntry = providerEntry;
        this.path = path;
    }

    /** The endpoint on the given host; its address is kind. */
    public Endpoint resolveEndpoint(String host) {
        return new Endpoint(new Uri.Builder().scheme("https").authority(host).path(this.path).build());
    }

    public static final class Endpoint {
        public final Uri kind;

        public Endpoint(Uri kind) {
            this.kind = kind;
        }
    }
}
