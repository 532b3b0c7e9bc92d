/*
 * Holds a protobuf-lite message with a nested settings message, a byte payload and a revision
 * number, and answers the runtime's reflective requests through dynamicMethod. One default
 * instance is registered in the static block, and builders, parsing and parser lookup all start
 * from it.
 */
package unnamed;

public final class AesEaxKey extends GeneratedMessageLite implements SessionProvider {
    private static final AesEaxKey defaultInstance;
    private static volatile MessageParser parser;
    /**
     * Presence bits: setNested sets bit 1, and the payload and revision have no bit here.
     */
    private int bitField0;
    private SettingsDetail nested;
    private ByteMessage payload = ByteMessage.EMPTY;
    private int revision;

    static {
        AesEaxKey instance = new AesEaxKey();
        defaultInstance = instance;
        GeneratedMessageLite.registerDefaultInstance(AesEaxKey.class, instance);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite message) {
        // Logger2.toIndex turns the request code into the index matched below. Index 0 gives the
        // byte 1, 3 a new empty message, 4 a builder over the default instance, 5 the default
        // instance and 6 the shared parser; any other index except 2 throws.
        int index = Logger2.toIndex(method);
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            if (index != 6) {
                                throw null;
                            }
                            // Double-checked lazy creation: the volatile field is read once
                            // without a lock, and only if it is null is the class lock taken and
                            // the field read again. This way at most one ReferenceLoader is stored
                            // even when threads race.
                            MessageParser parser = AesEaxKey.parser;
                            if (parser == null) {
                                MessageParser localParser;
                                synchronized (AesEaxKey.class) {
                                    localParser = AesEaxKey.parser;
                                    if (localParser == null) {
                                        localParser = new ReferenceLoader();
                                        AesEaxKey.parser = localParser;
                                    }
                                }
                                return localParser;
                            }
                            return parser;
                        }
                        return AesEaxKey.defaultInstance;
                    }
                    return new SettingsMessage6Builder(AesEaxKey.defaultInstance);
                }
                return new AesEaxKey();
            }
            Object[] objects = {"", "", "", ""};
            AesEaxKey instance = AesEaxKey.defaultInstance;
            return new ProtoMessageInfo(instance, "", objects);
        }
        return (byte) 1;
    }

	public static SettingsMessage6Builder newBuilder() {
        return (SettingsMessage6Builder) defaultInstance.createBuilder();
    }

	public static AesEaxKey parseFrom(ByteMessage data, ConfigRegistry registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseMessage(defaultInstance, data, registry);
    }
 
	public static MessageParser parser() {
        return defaultInstance.getParserForType();
    }

    public static void setPayload(AesEaxKey message, ByteMessage payload) {
        message.payload = payload;
    }

    public static void setNested(AesEaxKey message, SettingsDetail nested) {
        message.nested = nested;
        message.bitField0 |= 1;
    }    

	public final int getRevision() {
        return this.revision;
    }

	public final SettingsDetail getNested() {
        SettingsDetail value = this.nested;
        // An unset nested message reads as SettingsDetail's default instance rather than null.
        return value == null ? SettingsDetail.getDefaultInstance() : value;
    }

	public final ByteMessage getPayload() {
        return this.payload;
    }

}
