package unnamed;

/**
 * The request module of the ad graphs: the request the graph was built for, the network factory it
 * loads through, the server configuration and the collector of the adapters' response info.
 */
public final class AdRequestModule {
    public AdRequestOptions requestOptions;
    public NetworkFactory networkFactory;
    public ConfigSnapshot config;
    public AdapterResponseInfoCollector responseInfoCollector;

    /** The server configuration the module was given; a module must supply one. */
    public ConfigSnapshot provide() {
        DependencyProvider2.requireProvided(config);
        return config;
    }
}
