package unnamed;

/**
 * The message that ConfigMessage3 holds in one of its fields. Its own fields are not in the tree (the
 * message info's text is empty), so it parses as a message with none of its own.
 */
public final class ProtoValue extends BuilderParent<ProtoValue, MessageBuilder4> implements MessageLiteOrBuilder {
    private static final ProtoValue DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ProtoValue();
        BuilderParent.registerDefaultInstance(ProtoValue.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, BuilderParent other) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ProtoValue();
            case 4:
                return new MessageBuilder4(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
