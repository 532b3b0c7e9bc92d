/*
 * Forwards the default instance to BaseHolder's constructor and adds no state or behaviour of its
 * own.
 */
package unnamed;

/** The builder of SettingsMessage9. */
public final class SettingsMessage9Builder extends BaseHolder<SettingsMessage9, SettingsMessage9Builder> implements SessionProvider {
    public SettingsMessage9Builder(SettingsMessage9 defaultInstance) {
        super(defaultInstance);
    }
}
