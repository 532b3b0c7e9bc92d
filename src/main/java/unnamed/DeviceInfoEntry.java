package unnamed;

/**
 * One entry of DeviceInfo's repeated entries field: a lite message whose fields nothing in the app
 * reads or sets, so it carries none of its own.
 */
public final class DeviceInfoEntry extends GeneratedMessageLite {
    private static final DeviceInfoEntry DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    static {
        DeviceInfoEntry message = new DeviceInfoEntry();
        DEFAULT_INSTANCE = message;
        GeneratedMessageLite.registerDefaultInstance(DeviceInfoEntry.class, message);
    }

    public static DeviceInfoEntry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg) {
        switch (Logger2.ordinal(method)) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case 3:
                return new DeviceInfoEntry();
            case 4:
                return new BaseHolder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (DeviceInfoEntry.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ReferenceLoader();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
