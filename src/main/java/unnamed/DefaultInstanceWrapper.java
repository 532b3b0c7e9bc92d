/*
 * Builds ProtoMessage18 messages; the constructor hands the given default instance to BaseHolder.
 */
package unnamed;

/** The builder of ProtoMessage18. */
public final class DefaultInstanceWrapper extends BaseHolder<ProtoMessage18, DefaultInstanceWrapper> implements SessionProvider {
    public DefaultInstanceWrapper(ProtoMessage18 defaultInstance) {
        super(defaultInstance);
    }
}
