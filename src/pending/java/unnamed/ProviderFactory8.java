/*
 * Returns a new config object on each call, chosen by kind. Kind 0 gives an empty config and kind
 * 1 a VersionConfig with fixed numbers. Kind 2 first passes ConfigProvider2.defaults to
 * TinkKeyHelper.require, then returns a config that wraps it. Any other kind gives a fallback
 * config.
 */
package unnamed;

public final class ProviderFactory8 implements Provider2 {

    @Override
    public final Object getConfig2() {
        int i = this.kind;
        switch (i) {
            case 0:
                return new EmptyConfig();
            case 1:
                return new VersionConfig(11, 12, 1007);
            case 2:
                ServiceExecutors defaults = ConfigProvider2.defaults;
                TinkKeyHelper.require(defaults);
                return new DefaultsConfig(defaults);
            default:
                return new FallbackConfig();
        }
    }

    public final int kind;

    public ProviderFactory8(int kind) {
        this.kind = kind;
    }

}
