package unnamed;

/** The builder of ConfigMessage4, made from its default instance (as ConfigWrapper is for ConfigMessage7). */
public final class ConfigMessage4Builder extends BaseHolder<ConfigMessage4, ConfigMessage4Builder> implements SessionProvider {
    public ConfigMessage4Builder(ConfigMessage4 defaultInstance) {
        super(defaultInstance);
    }
}
