/*
 * Builds ProtoSettingsMessage values on BaseHolder, starting from a given default instance, and
 * also serves as a SessionProvider.
 */
package unnamed;

/** The builder of ProtoSettingsMessage. */
public final class ProxyWrapper extends BaseHolder<ProtoSettingsMessage, ProxyWrapper> implements SessionProvider {
    public ProxyWrapper(ProtoSettingsMessage defaultInstance) {
        super(defaultInstance);
    }
}
