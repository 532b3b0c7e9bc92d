package unnamed;

/**
 * A stand-in for the ad SDK's internals: the client builder SwitchingProvider2 kind 0 asks for with
 * its module's value. The builder holds that value and builds the plain client config (a fresh
 * builder's); no ad request is ever made.
 */
public final class BuilderFactory {
    private BuilderFactory() {
    }

    public static Builder create(Object source) {
        return new Builder(source);
    }

    public static final class Builder {
        public final Object source;

        public Builder(Object source) {
            this.source = source;
        }

        public ClientConfig build() {
            return new ClientConfig(new ClientConfigBuilder());
        }
    }
}
