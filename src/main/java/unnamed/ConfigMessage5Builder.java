/*
 * Builds ConfigMessage5 messages, starting from the default instance handed to BaseHolder.
 */
package unnamed;

/** The builder of ConfigMessage5. */
public final class ConfigMessage5Builder extends BaseHolder<ConfigMessage5, ConfigMessage5Builder> implements SessionProvider {
    public ConfigMessage5Builder(ConfigMessage5 defaultInstance) {
        super(defaultInstance);
    }
}
