package unnamed;

/** The ad configuration that the ad SDK's graph builder hands in to a request component (a bound instance). */
public class ConfigHolder implements DependencyProvider2 {
    /** The configuration as handed in (a launch info or an ad config, by the binding). */
    public Object config;
    /** The holder that the configuration was bound from: this one, as nothing nests them. */
    public ConfigHolder source = this;
    /** The bound number that a binding reads (the rejected-request limit of ServiceProvider3). */
    public int value;

    public ConfigHolder() {
    }

    public ConfigHolder(Object config) {
        this.config = config;
    }

    @Override
    public Object get() {
        return config;
    }
}
