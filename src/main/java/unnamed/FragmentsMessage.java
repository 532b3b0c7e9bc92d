/*
 * A field-less lite message whose static block makes and registers the one shared default
 * instance. The runtime asks for its parts through dynamicMethod, which picks a case from
 * Logger2.ordinal(method). The parser is created lazily and shared.
 */
package unnamed;

/**
 * The nested message that SettingsProtoA (fragments) and ConfigProtoB (sessionInfo) hold. Nothing
 * in the app sets or reads one, so it holds no fields.
 */
public final class FragmentsMessage extends GeneratedMessageLite implements SessionProvider {
    private static final FragmentsMessage DEFAULT_INSTANCE;
    /**
     * Volatile, so the double-checked creation in dynamicMethod hands other threads a fully built
     * parser.
     */
    private static volatile MessageParser PARSER;

    static {
        FragmentsMessage message = new FragmentsMessage();
        DEFAULT_INSTANCE = message;
        GeneratedMessageLite.registerDefaultInstance(FragmentsMessage.class, message);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg) {
        // Only cases 0 and 2 to 6 answer; any other value, 1 included, throws.
        switch (Logger2.ordinal(method)) {
            case 0:
                return (byte) 1;
            case 2:
                // An empty info string and no objects describe a schema with no fields.
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new FragmentsMessage();
            case 4:
                return new BaseHolder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (FragmentsMessage.class) {
                        parser = PARSER;
                        // Checked again under the lock, so threads racing here create a single
                        // parser.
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
