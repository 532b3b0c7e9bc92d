/*
 * Final BaseHolder that wraps a GeneratedMessageLite and exposes it as LiteMessageOrBuilder.
 */
package unnamed;

public final class ForwardingWrapper extends  BaseHolder implements LiteMessageOrBuilder {
    public ForwardingWrapper(GeneratedMessageLite message) {
        super(message);
    }
}
