package unnamed;

/** The builder of ConfigMessage2. */
public final class ConfigMessage2Builder extends BaseHolder<ConfigMessage2, ConfigMessage2Builder> implements SessionProvider {
    public ConfigMessage2Builder(ConfigMessage2 defaultInstance) {
        super(defaultInstance);
    }
}
