/*
 * Wraps a RequestConfig2 by passing it to BaseHolder and adds no members of its own.
 */
package unnamed;

public final class MessageBuilder5 extends BaseHolder<RequestConfig2, MessageBuilder5> implements SessionProvider {
    public MessageBuilder5(RequestConfig2 generatedMessage2) {
        super(generatedMessage2);
    }
}
