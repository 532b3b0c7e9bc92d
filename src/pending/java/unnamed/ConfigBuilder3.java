/*
 * Builder for ConfigMessage3 that starts from the message's shared default instance.
 */
package unnamed;

public final class ConfigBuilder3 extends BaseHolder<ConfigMessage3, ConfigBuilder3> implements SessionProvider {
    public ConfigBuilder3() {
        super(ConfigMessage3.getDefaultInstance());
    }
}
