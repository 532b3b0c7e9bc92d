package unnamed;

/** Stand-in for the ad SDK's internals: a plug-in registrar bound to its API clients. No ad is ever really loaded. */
public final class PluginClientBinding {
    public final PluginRegistrar3 registrar;
    public final ApiClients apiClients;

    public PluginClientBinding(PluginRegistrar3 registrar, ApiClients apiClients) {
        this.registrar = registrar;
        this.apiClients = apiClients;
    }
}
