package unnamed;

/**
 * The message that SettingsMessage8 holds in one of its fields. Its own fields are not in the tree (the
 * message info's text is empty), so it parses as a message with none of its own.
 */
public final class BoundingBoxMessage extends BuilderParent<BoundingBoxMessage, MessageBuilder4> implements MessageLiteOrBuilder {
    private static final BoundingBoxMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new BoundingBoxMessage();
        BuilderParent.registerDefaultInstance(BoundingBoxMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, BuilderParent other) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new BoundingBoxMessage();
            case 4:
                return new MessageBuilder4(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
