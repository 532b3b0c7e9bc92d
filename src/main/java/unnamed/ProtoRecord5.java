/*
 * Protobuf-lite message class whose dynamicMethod answers the runtime's requests for the shared
 * default instance, a new instance, a builder, the message info and a parser. The static
 * initializer creates and registers the default instance before any of these requests can use it.
 */
package unnamed;

public final class ProtoRecord5 extends GeneratedMessageLite implements SessionProvider {
    private static final ProtoRecord5 DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER = null;
    private int zzc;
    private int zzd;
    private int zze;
    private long zzf;
    private long zzg;

    static {
        ProtoRecord5 record = new ProtoRecord5();
        DEFAULT_INSTANCE = record;
        GeneratedMessageLite.registerDefaultInstance(ProtoRecord5.class, record);
    }

    @Override
    public final Object dynamicMethod(int op, GeneratedMessageLite arg) {
        // Logger2.kindOf turns op into a case number; any case not listed here throws a
        // NullPointerException through throw null.
        switch (Logger2.kindOf(op)) {
            case 0:
                return (byte) 1;
            case 2:
                String t = "";
                return new ProtoMessageInfo(DEFAULT_INSTANCE, t, new Object[]{t, t, FieldVerifiers.DEFAULT, t, t, t});
            case 3:
                return new ProtoRecord5();
            case 4:
                return new ConfigWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Double-checked locking: once PARSER is set, the volatile read skips the lock,
                // and the second read under the lock keeps two threads from each creating a
                // parser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoRecord5.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ReferenceLoader();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw null;
        }
    }
}
