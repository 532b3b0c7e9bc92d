/*
 * Lite protocol-buffer message holding an id, a URL, start and end times and a last-updated time,
 * with a bit field that records which of them were set. A single default instance, registered in
 * the static initializer, is the prototype for builders, new instances and parsing. The static
 * setters write both a field and its presence bit. dynamicMethod answers the message runtime's
 * requests by index, and it creates the shared parser lazily.
 */
package unnamed;

public final class PlayerStatsMessage extends GeneratedMessageLite implements SessionProvider {
    /**
     * Created on first request with double-checked locking. Volatile makes the published parser
     * visible to other threads.
     */
    private static volatile MessageParser parser;
    private static final PlayerStatsMessage defaultInstance;
    /**
     * Presence bits: 0x1 id, 0x2 url, 0x4 start time, 0x8 end time, 0x10 last updated.
     */
    private int bitField;
    private String id = "";
    private String url = "";
    private long startTime;
    private long endTime;
    private long lastUpdated;

    public static PlayerStatsMessageBuilder newBuilder() {
        return (PlayerStatsMessageBuilder) defaultInstance.newBuilderInstance();
    }

    public static PlayerStatsMessage getDefaultInstance() {
        return defaultInstance;
    }

    public static PlayerStatsMessage parseFrom(ByteMessage data) throws InvalidProtocolBufferException {
        PlayerStatsMessage parsed;
        PlayerStatsMessage instance = defaultInstance;
        // loads the registry classes before parsing
        ConfigRegistry defaultRegistry = ConfigRegistry.defaultRegistry;
        SchemaRegistry schemas = SchemaRegistry.INSTANCE;
        // Parsing passes the empty registry, and checkInitialized runs on the result before it is
        // returned.
        parsed = GeneratedMessageLite.parseMessage(instance, data, ConfigRegistry.emptyRegistry);
        GeneratedMessageLite.checkInitialized(parsed);
        return parsed;
    }

    public static PlayerStatsMessage parseFrom(ByteMessage input, ConfigRegistry configRegistry) throws InvalidProtocolBufferException {
        // Unlike the one-argument form, this one uses the caller's registry and runs no
        // initialization check.
        return GeneratedMessageLite.parseMessage(defaultInstance, input, configRegistry);
    }

    static {
        PlayerStatsMessage instance = new PlayerStatsMessage();
        defaultInstance = instance;
        GeneratedMessageLite.registerDefaultInstance(PlayerStatsMessage.class, instance);
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final long getLastUpdated() {
        return this.lastUpdated;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getId() {
        return this.id;
    }

    public static void setUrl(PlayerStatsMessage message, String value) {
        // Calling getClass on a null value throws before any bit or field changes.
        value.getClass();
        message.bitField |= 0x2;
        message.url = value;
    }

    public static void setEndTime(PlayerStatsMessage message, long value) {
        // The numeric setters accept any long, zero included, and still mark the field as present.
        message.bitField |= 0x8;
        message.endTime = value;
    }

    public static void setStartTime(PlayerStatsMessage message, long value) {
        message.bitField |= 0x4;
        message.startTime = value;
    }

    public static void setLastUpdated(PlayerStatsMessage message, long value) {
        message.bitField |= 0x10;
        message.lastUpdated = value;
    }

    public static void setId(PlayerStatsMessage message, String value) {
        value.getClass();
        message.bitField |= 0x1;
        message.id = value;
    }

    @Override
    public final Object dynamicMethod(int id, GeneratedMessageLite target) {
        // methodIndex maps the request id to a case: 0 returns the byte 1, 2 message info, 3 a new
        // instance, 4 a builder, 5 the default instance and 6 the parser.
        switch (Logger2.methodIndex(id)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", "", ""};
                return new ProtoMessageInfo(defaultInstance, "", objects);
            case 3:
                return new PlayerStatsMessage();
            case 4:
                return new PlayerStatsMessageBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                MessageParser clientParser = parser;
                if (clientParser != null) return clientParser;
                MessageParser created;
                // Reading again inside the lock stops two racing threads from each installing
                // their own parser.
                synchronized (PlayerStatsMessage.class) {
                    clientParser = parser;
                    if (clientParser == null) {
                        created = new ReferenceLoader();
                        clientParser = created;
                        parser = created;
                    }
                }
                return clientParser;
            default:
                throw null;
        }
    }
}
