/*
 * Builds ProtoMessage4 messages. It passes the given default instance to BaseHolder unchanged and
 * adds nothing of its own.
 */
package unnamed;

/** The builder of ProtoMessage4. */
public final class ProtoMessage4Builder extends BaseHolder<ProtoMessage4, ProtoMessage4Builder> implements SessionProvider {
    public ProtoMessage4Builder(ProtoMessage4 defaultInstance) {
        super(defaultInstance);
    }
}
