/*
 * Protobuf-lite message type whose dynamicMethod answers the runtime by the index that
 * Logger2.toIndex derives from n. Depending on the index, it returns a new instance, a builder
 * over the default instance, the shared default instance, the message info, the parser or a byte
 * marker. The static block registers DEFAULT_INSTANCE with GeneratedMessageLite when the class
 * loads.
 */
package unnamed;

public final class ProtoSettingsMessage extends GeneratedMessageLite implements SessionProvider
{
    private static volatile MessageParser PARSER;
    private static final ProtoSettingsMessage DEFAULT_INSTANCE = new ProtoSettingsMessage();
    private int value;
    private int version;
    private boolean enabled;
    private int count;

    @Override
    public final Object dynamicMethod(final int n, final GeneratedMessageLite generatedMessage2) {
        switch (Logger2.toIndex(n)) {
            default: {
                // Indexes not listed below, including 1, throw a NullPointerException.
                throw null;
            }
            case 6: {
                MessageParser parser;
                // Double-checked locking: PARSER is volatile, and the second read inside the lock
                // keeps two threads from each installing their own parser.
                if ((parser = ProtoSettingsMessage.PARSER) == null) {
                    synchronized (ProtoSettingsMessage.class) {
                        parser = ProtoSettingsMessage.PARSER;
                        if (parser == null) {
                            parser = new ReferenceLoader();
                            ProtoSettingsMessage.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 5: {
                return ProtoSettingsMessage.DEFAULT_INSTANCE;
            }
            case 4: {
                // The builder starts from the shared default instance rather than from this
                // message.
                return new ProxyWrapper(ProtoSettingsMessage.DEFAULT_INSTANCE);
            }
            case 3: {
                return new ProtoSettingsMessage();
            }
            case 2: {
                return new ProtoMessageInfo(ProtoSettingsMessage.DEFAULT_INSTANCE, "", new Object[] { "", "", ValueChecker.INSTANCE, "", "", ValueChecker.INSTANCE });
            }
            case 0: {
                return (byte)1;
            }
        }
    }

    public ProtoSettingsMessage() {
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtoSettingsMessage.class, DEFAULT_INSTANCE);
    }
}
