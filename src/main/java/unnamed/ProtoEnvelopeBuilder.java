/*
 * Builds ProtoEnvelope messages. It passes the given default instance to BaseHolder unchanged and
 * adds nothing of its own.
 */
package unnamed;

/** The builder of ProtoEnvelope. */
public final class ProtoEnvelopeBuilder extends BaseHolder<ProtoEnvelope, ProtoEnvelopeBuilder> implements SessionProvider {
    public ProtoEnvelopeBuilder(ProtoEnvelope defaultInstance) {
        super(defaultInstance);
    }
}
