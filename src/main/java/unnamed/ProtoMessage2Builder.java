/*
 * Builds ProtoMessage2 messages. It passes the given default instance to BaseHolder unchanged and
 * adds nothing of its own.
 */
package unnamed;

/** The builder of ProtoMessage2. */
public final class ProtoMessage2Builder extends BaseHolder<ProtoMessage2, ProtoMessage2Builder> implements SessionProvider {
    public ProtoMessage2Builder(ProtoMessage2 defaultInstance) {
        super(defaultInstance);
    }
}
