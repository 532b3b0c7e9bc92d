/*
 * Wraps a GeneratedMessageLite in BaseHolder and exposes it as a SessionProvider, adding no
 * behavior.
 */
package unnamed;

public final class MessageBuilder2 extends BaseHolder implements SessionProvider {
    public MessageBuilder2(GeneratedMessageLite generatedMessage) {
        super(generatedMessage);
    }
}
