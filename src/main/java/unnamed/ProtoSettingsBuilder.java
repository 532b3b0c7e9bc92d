/*
 * Builds ProtoSettings messages. It passes the given default instance to BaseHolder unchanged and
 * adds nothing of its own.
 */
package unnamed;

/** The builder of ProtoSettings. */
public final class ProtoSettingsBuilder extends BaseHolder<ProtoSettings, ProtoSettingsBuilder> implements SessionProvider {
    public ProtoSettingsBuilder(ProtoSettings defaultInstance) {
        super(defaultInstance);
    }
}
