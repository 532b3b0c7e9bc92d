package unnamed;

/**
 * The message that ConfigMessage9 holds in its config field. Its own fields are not in the tree
 * (the message info's text is empty), so it parses as a message with none of its own.
 */
public final class ConfigPayload extends GeneratedMessageLite implements SessionProvider {
    private static final ConfigPayload defaultInstance = new ConfigPayload();

    static {
        GeneratedMessageLite.registerDefaultInstance(ConfigPayload.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessage2) {
        switch (Logger2.ordinal(i)) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoMessageInfo(defaultInstance, "", new Object[0]);
            case 3:
                return new ConfigPayload();
            case 4:
                return new ConfigWrapper(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                return new ReferenceLoader();
            default:
                return null;
        }
    }
}
