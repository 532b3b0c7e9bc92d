/*
 * Holds a lite protocol-buffer message with a timestamp, an enabled flag, three strings, an int
 * level and two boolean switches, recording which fields were set in a bit mask. The static block
 * creates the shared default instance and registers it with GeneratedMessageLite, and newBuilder
 * makes builders from that instance. dynamicMethod answers the runtime's numbered requests: it
 * returns message info, a new instance, a builder, the default instance, or a parser that is
 * created once and then shared.
 */
package unnamed;

public final class AdConfigMessage extends GeneratedMessageLite implements SessionProvider
{
    private static final AdConfigMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    /**
     * Presence bits: setLabel sets 0x1, setTimestamp sets 0x2 and setEnabled sets 0x4, and each OR
     * keeps bits that are already set.
     */
    private int bitField0;
    private long timestamp;
    private boolean enabled;
    private String label = "";
    private String title = "";
    private String url = "";
    private int level;
    private boolean verbose;
    private boolean debug;

    static {
        AdConfigMessage adConfigMessage = new AdConfigMessage();
        DEFAULT_INSTANCE = adConfigMessage;
        GeneratedMessageLite.registerDefaultInstance(AdConfigMessage.class, adConfigMessage);
    }

    public static DisabledFallback newBuilder() {
        return (DisabledFallback)DEFAULT_INSTANCE.createBuilder();
    }

    public static void setLabel(final AdConfigMessage adConfigMessage, final String label) {
        adConfigMessage.bitField0 |= 0x1;
        adConfigMessage.label = label;
    }

    public static void setTimestamp(final AdConfigMessage adConfigMessage, final long timestamp) {
        adConfigMessage.bitField0 |= 0x2;
        adConfigMessage.timestamp = timestamp;
    }

    public static void setEnabled(final AdConfigMessage adConfigMessage, final boolean enabled) {
        adConfigMessage.bitField0 |= 0x4;
        adConfigMessage.enabled = enabled;
    }

    @Override
    public final Object dynamicMethod(int methodId, GeneratedMessageLite other) {
        int tmp = Logger2.toOrdinal(methodId);

        switch (tmp) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new ProtoMessageInfo(AdConfigMessage.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", "", FieldVerifiers.verifier, "", "", "", "" });
            }
            case 3: {
                return new AdConfigMessage();
            }
            case 4: {
                return new DisabledFallback(AdConfigMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return AdConfigMessage.DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked locking: the volatile read skips the lock once PARSER is set, and
                // the second read under the lock stops two threads from each creating and storing
                // a ReferenceLoader.
                MessageParser parser = AdConfigMessage.PARSER;
                if (parser == null) {
                    synchronized (AdConfigMessage.class) {
                        parser = AdConfigMessage.PARSER;
                        if (parser == null) {
                            parser = new ReferenceLoader();
                            AdConfigMessage.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        // Any other ordinal, including 1, ends here with a NullPointerException, because throw
        // null raises one.
        throw null;
    }
}
