/*
 * Builds ConfigProtoB messages; BaseHolder starts each builder from the default instance that is
 * passed to the constructor.
 */
package unnamed;

/** The builder of ConfigProtoB. */
public final class ConfigProtoBBuilder extends BaseHolder<ConfigProtoB, ConfigProtoBBuilder> implements SessionProvider {
    public ConfigProtoBBuilder(ConfigProtoB defaultInstance) {
        super(defaultInstance);
    }
}
