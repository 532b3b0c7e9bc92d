/*
 * Protocol-buffer lite message holding several nested config messages, an int mode, an int limit
 * defaulting to 1000 and two repeated lists, with a bitfield recording which singular fields are
 * set. The generated-message machinery calls dynamicMethod for its operations, and the static
 * setters each store a value and set its presence bit. One default instance is created and
 * registered when the class loads, and the parser is created lazily on first request.
 */
package unnamed;

public final class ProtoMessageConfig extends GeneratedMessageLite<ProtoMessageConfig, ProtoMessageConfigBuilder> implements SessionProvider {
    /**
     * Bit 1 marks the mode value as set and bit 8 the name config.
     */
    private int bitField0;
    public static final int FIELD_7 = 7;
    private NestedConfig nestedConfig;
    public static final int FIELD_8 = 8;
    private RequestConfigMessage requestConfig;
    public static final int FIELD_9 = 9;
    private NameConfig nameConfig;
    public static final int FIELD_10 = 10;
    private SessionMessage sessionMessage;
    public static final int FIELD_11 = 11;
    private int value;
    public static final int FIELD_12 = 12;
    private int limit = 1000;
    public static final int FIELD_13 = 13;
    public static final int FIELD_14 = 14;
    public static final int FIELD_15 = 15;
    public static final int FIELD_16 = 16;
    public static final int FIELD_17 = 17;
    private AuxiliaryConfig auxiliaryConfig;
    private ProtoMessage19 extraMessage;
    private ConfigProtoB configProtoB;
    private static final ProtoMessageConfig DEFAULT_INSTANCE;
    private static volatile MessageParser<ProtoMessageConfig> parser;
    private RandomAccessList<ConfigEntry> items = ObjectArrayList.EMPTY_LIST;
    /**
     * Both lists start as the same shared empty list instance.
     */
    private RandomAccessList<ConfigPoint> moreItems = (RandomAccessList<ConfigPoint>) (RandomAccessList) items;

    public static void setMode(ProtoMessageConfig config, ConfigMode mode) {
        // getClass() throws NullPointerException on a null config before any field is written.
        config.getClass();
        config.value = mode.value;
        config.bitField0 |= 1;
    }

    public static ProtoMessageConfig getDefaultInstanceAlt() {
        return DEFAULT_INSTANCE;
    }

    public static void setNameConfig(ProtoMessageConfig config, NameConfig nameConfig) {
        config.getClass();
        config.nameConfig = nameConfig;
        config.bitField0 |= 8;
    }

    public final NameConfig getNameConfig() {
        NameConfig nameConfig = this.nameConfig;
        // A never-set name config reads as NameConfig's default instance rather than null.
        return nameConfig == null ? NameConfig.getDefaultInstance() : nameConfig;
    }

    public static ProtoMessageConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg) {
        // Case 0 returns 1, case 2 the message info built from the default instance and the field
        // object table, and cases 3 to 6 a new instance, a new builder, the default instance and
        // the parser.
        switch (Logger2.ordinal(method)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", ConfigModeVerifier.INSTANCE, "", FieldVerifiers.verifier, "", "", "",
                        ConfigEntry.class, "", "", "", "", "", "", ConfigPoint.class};
                return new ProtoMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        objects);
            case 3:
                return new ProtoMessageConfig();
            case 4:
                return new ProtoMessageConfigBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser<ProtoMessageConfig> parser = ProtoMessageConfig.parser;
                // Double-checked locking on the volatile field creates one ReferenceLoader; the
                // second read inside the lock stops two threads from each installing their own
                // parser.
                if (parser == null) {
                    synchronized (ProtoMessageConfig.class) {
                        parser = ProtoMessageConfig.parser;
                        if (parser == null) {
                            parser = new ReferenceLoader();
                            ProtoMessageConfig.parser = parser;
                        }
                    }
                }
                return parser;
        }
        throw null;
    }

    static {
        // Registering during class initialization means the default instance exists before any
        // dynamicMethod call can return it.
        ProtoMessageConfig def = new ProtoMessageConfig();
        DEFAULT_INSTANCE = def;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessageConfig.class, def);
    }

    /**
     * The enum check that this message's info lists for its mode field. The code does not show which
     * numbers that enum holds, and nothing calls the check.
     */
    static final class ConfigModeVerifier {
        static final ConfigModeVerifier INSTANCE = new ConfigModeVerifier();
    }
}
