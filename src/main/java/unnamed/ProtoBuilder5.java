package unnamed;

public final class ProtoBuilder5 extends BaseHolder<MessageSettings, ProtoBuilder5> implements SessionProvider {
    /**
     * This is the only constructor. It requires the message and passes it to BaseHolder.
     */
    public ProtoBuilder5(MessageSettings generatedMessage2) {
        super(generatedMessage2);
    }
}
