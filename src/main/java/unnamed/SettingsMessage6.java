package unnamed;

public final class SettingsMessage6 extends GeneratedMessageLite implements SessionProvider {
    private static final SettingsMessage6 defaultInstance;
    private static volatile MessageParser parser;
    private int bitField0;
    private SettingsDetail nested;
    private ByteMessage payload = ByteMessage.EMPTY;
    private int revision;

    static {
        SettingsMessage6 instance = new SettingsMessage6();
        defaultInstance = instance;
        GeneratedMessageLite.registerDefaultInstance(SettingsMessage6.class, instance);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite message) {
        int index = Logger2.toIndex(method);
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            if (index != 6) {
                                throw null;
                            }
                            MessageParser parser = SettingsMessage6.parser;
                            if (parser == null) {
                                MessageParser localParser;
                                synchronized (SettingsMessage6.class) {
                                    localParser = SettingsMessage6.parser;
                                    if (localParser == null) {
                                        localParser = new ReferenceLoader();
                                        SettingsMessage6.parser = localParser;
                                    }
                                }
                                return localParser;
                            }
                            return parser;
                        }
                        return SettingsMessage6.defaultInstance;
                    }
                    return new SettingsMessage6Builder(SettingsMessage6.defaultInstance);
                }
                return new SettingsMessage6();
            }
            Object[] objects = {"", "", "", ""};
            SettingsMessage6 instance = SettingsMessage6.defaultInstance;
            return new ProtoMessageInfo(instance, "", objects);
        }
        return (byte) 1;
    }

	public static SettingsMessage6Builder newBuilder() {
        return (SettingsMessage6Builder) defaultInstance.createBuilder();
    }

	public static SettingsMessage6 parseFrom(ByteMessage data, ConfigRegistry registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseMessage(defaultInstance, data, registry);
    }
 
	public static MessageParser parser() {
        return defaultInstance.getParserForType();
    }

    public static void setPayload(SettingsMessage6 message, ByteMessage payload) {
        message.payload = payload;
    }

    public static void setNested(SettingsMessage6 message, SettingsDetail nested) {
        message.nested = nested;
        message.bitField0 |= 1;
    }    

	public final int getRevision() {
        return this.revision;
    }

	public final SettingsDetail getNested() {
        SettingsDetail value = this.nested;
        return value == null ? SettingsDetail.getDefaultInstance() : value;
    }

	public final ByteMessage getPayload() {
        return this.payload;
    }

}
