package unnamed;

public final class MessageBuilder2 extends BaseHolder implements SessionProvider {
    public MessageBuilder2(GeneratedMessage2 generatedMessage) {
        super(generatedMessage);
    }
}
