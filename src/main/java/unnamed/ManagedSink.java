/*
 * Builder over an Envelope message whose append calls ensureOpen before setting a LogContext part;
 * the no-argument constructor always throws.
 */
package unnamed;

public final class ManagedSink extends BaseEmpty {
    public ManagedSink() {
        super(null);
        throw null;
    }

    public ManagedSink(GeneratedMessageBase generatedMessage) {
        super(generatedMessage);
    }

    public final void append(LogContext part) {
        ensureOpen();
        Envelope.setPart((Envelope) message, part);
    }
}
