package unnamed;

/**
 * The message that ProtoMessageConfig lists in its second repeated field. Its own fields are not in the tree
 * (the message info's text is empty), so it parses as a message with none of its own.
 */
public final class ConfigPoint extends GeneratedMessageLite implements SessionProvider {
    private static final ConfigPoint defaultInstance = new ConfigPoint();

    static {
        GeneratedMessageLite.registerDefaultInstance(ConfigPoint.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessage2) {
        switch (Logger2.ordinal(i)) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoMessageInfo(defaultInstance, "", new Object[0]);
            case 3:
                return new ConfigPoint();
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
