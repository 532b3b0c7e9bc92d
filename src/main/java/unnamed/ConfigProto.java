/*
 * Protocol-buffers-lite message holding a name, count, header, flags, payload and three thresholds
 * that default to 1000. The static setters write a field and set its presence bit in bitField0.
 * The runtime drives everything else through dynamicMethod, which returns the shared default
 * instance, new instances and builders, the message schema, or a parser that is created lazily.
 */
package unnamed;

public final class ConfigProto extends GeneratedMessageLite
        <ConfigProto, ConfigProtoBuilder>
        implements SessionProvider {

    public static final int TAG_ONE = 1;
    public static final int TAG_TWO = 2;
    public static final int TAG_THREE = 3;
    public static final int TAG_FOUR = 4;
    public static final int TAG_FIVE = 5;
    public static final int TAG_SIX = 6;
    public static final int TAG_SEVEN = 7;
    public static final int TAG_EIGHT = 8;

    private static volatile MessageParser<ConfigProto> PARSER;

    /**
     * Must stay declared above the static block, because static initializers run in textual order
     * and registration needs the instance already built.
     */
    private static final ConfigProto DEFAULT_INSTANCE = new ConfigProto();

    static {
        GeneratedMessageLite.registerDefaultInstance(
                ConfigProto.class,
                DEFAULT_INSTANCE
        );
    }

    /**
     * Presence bits, as the setters show: 1 marks name as set and 8 marks payload as set.
     */
    private int bitField0;
    private String name = "";
    private int count;
    private ConfigHeader header;
    private int flags;
    private ConfigPayload payload;
    private int thresholdA = 1000;
    private int thresholdB = 1000;
    private int thresholdC = 1000;

    public static void setName(ConfigProto proto, String v) {
        proto.bitField0 |= 1;
        proto.name = v;
    }

    public static void setPayload(ConfigProto proto, ConfigPayload v) {
        proto.payload = v;
        proto.bitField0 |= 8;
    }

    public static ConfigProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ConfigProto getDefault() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int methodId, GeneratedMessageLite params) {
        // Logger2.ordinal maps the runtime's method id to a case. Case 1 and any unlisted case
        // fall to the default, where throw null raises NullPointerException.
        switch (Logger2.ordinal(methodId)) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = new Object[12];
                objects[0] = "";
                objects[1] = "";
                objects[2] = "";
                objects[3] = "";
                objects[4] = "";
                objects[5] = "";
                objects[6] = "";
                FieldVerifiers verifier = FieldVerifiers.verifier;
                objects[7] = verifier;
                objects[8] = "";
                objects[9] = verifier;
                objects[10] = "";
                objects[11] = verifier;
                return new ProtoMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        objects
                );
            }
            case 3:
                return new ConfigProto();
            case 4:
                return new ConfigProtoBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: PARSER is volatile, and re-reading it under the class
                // lock makes concurrent first calls share one ReferenceLoader.
                MessageParser<ConfigProto> p = PARSER;
                if (p == null) {
                    synchronized (ConfigProto.class) {
                        p = PARSER;
                        if (p == null) {
                            p = new ReferenceLoader();
                            PARSER = p;
                        }
                    }
                }
                return p;
            default:
                throw null;
        }
    }
}
