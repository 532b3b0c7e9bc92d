/*
 * Keeps a registry of default instances, one per message class, and sends the generic message work
 * two ways: to the numbered dynamicMethod hook that each concrete class answers, and to the
 * per-class MessageSchema from ParserHelper, which sizes, writes, merges, compares, hashes and
 * parses. Parsing starts from a registered default instance, asks it for a fresh instance and
 * fills that through the schema. The parseMessage variants then reject a result that lacks
 * required fields. Serialized size and hash code are cached on the instance, and the initialised
 * flag is stored through dynamicMethod.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the generated lite messages. Each class registers its default instance; the runtime asks a
 * message for what it needs through dynamicMethod (1 get and 2 set the memoized initialised flag,
 * 3 the message info, 4 a new instance, 5 a new builder, 6 the default instance, 7 the parser),
 * and reads, writes and compares it through the schema that ParserHelper keeps for its class.
 */
public abstract class GeneratedMessageLite<MessageType, BuilderType> extends AbstractMessage implements MessageLite, SessionProvider {
    /**
     * A concurrent map, so classes can register from their static initialisers while other threads
     * look instances up. Registering a class again replaces its earlier instance.
     */
    private static final Map<Class<?>, GeneratedMessageLite> defaultInstanceMap = new ConcurrentHashMap<>();
    /**
     * Zero means the hash has not been computed yet.
     */
    protected int memoizedHashCode = 0;
    // Fields read from the wire that the message's schema does not know, kept to be written back.
    public UnknownFieldSetLite unknownFields = UnknownFieldSetLite.EMPTY;

    public abstract Object dynamicMethod(int method, GeneratedMessageLite arg);

    /** Ends the message's building: its unknown fields take no more. */
    public void markImmutable() {
        unknownFields.mutable = false;
    }

    public static void registerDefaultInstance(Class<?> cls, GeneratedMessageLite instance) {
        defaultInstanceMap.put(cls, instance);
    }

    // The default instance of cls, initialising the class first when it has not registered yet.
    public static <T extends GeneratedMessageLite> T getDefaultInstanceFor(Class<T> cls) {
        GeneratedMessageLite instance = defaultInstanceMap.get(cls);
        if (instance == null) {
            try {
                // Forces the class's static initialisation, then looks the class up again. If that
                // initialisation registers nothing, the check below throws.
                Class.forName(cls.getName(), true, cls.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Class initialization cannot fail.", e);
            }
            instance = defaultInstanceMap.get(cls);
        }
        if (instance == null) {
            throw new IllegalStateException("No default instance registered for " + cls.getName());
        }
        return cls.cast(instance);
    }

    public final MessageSchema schema() {
        return ParserHelper.INSTANCE.getSchema(getClass());
    }

    @Override
    public final GeneratedMessageLite getSession() {
        return (GeneratedMessageLite) dynamicMethod(6, null);
    }

    public final BaseHolder createBuilder() {
        return (BaseHolder) dynamicMethod(5, null);
    }

    /** createBuilder under the name PlayerStatsMessage.newBuilder calls. */
    public final BaseHolder newBuilderInstance() {
        return createBuilder();
    }

    public final BaseHolder newBuilderForType() {
        return createBuilder();
    }

    public final BaseHolder toBuilder() {
        BaseHolder builder = createBuilder();
        builder.copyOnWrite();
        GeneratedMessageLite instance = builder.instance;
        // builder.instance is read only after copyOnWrite, so the merge copies this message's
        // fields into whatever instance the builder holds at that point.
        ParserHelper.INSTANCE.getSchema(instance.getClass()).mergeFrom(instance, this);
        return builder;
    }

    public final MessageParser getParserForType() {
        return (MessageParser) dynamicMethod(7, null);
    }

    public final boolean isInitialized() {
        // A stored 1 or 0 answers at once. Any other value makes the schema check the required
        // fields, and the result is handed back through code 2.
        byte memoized = ((Byte) dynamicMethod(1, null)).byteValue();
        if (memoized == 1) {
            return true;
        }
        if (memoized == 0) {
            return false;
        }
        boolean initialized = schema().isInitialized(this);
        dynamicMethod(2, initialized ? this : null);
        return initialized;
    }

    public static void checkInitialized(GeneratedMessageLite message) throws InvalidProtocolBufferException {
        // A null message passes without a check.
        if (message != null && !message.isInitialized()) {
            throw new InvalidProtocolBufferException("Message was missing required fields.");
        }
    }

    @Override
    public int getSerializedSize() {
        return getSerializedSizeWithSchema(null);
    }

    @Override
    public int getSerializedSizeWithSchema(MessageSchema messageSchema) {
        // Zero counts as not yet computed, so a message whose size really is zero is measured
        // again on every call.
        if (memoizedSize != 0) {
            return memoizedSize;
        }
        int size = (messageSchema != null ? messageSchema : schema()).getSerializedSize(this);
        memoizedSize = size;
        return size;
    }

    @Override
    public final void writeTo(EncoderBase encoder) throws IOException {
        MessageWriter writer = encoder.messageWriter;
        // Writes through the encoder's own writer when it has one. Otherwise a new
        // GroupFieldWriter wraps the encoder on each call.
        schema().writeTo(this, writer != null ? writer : new GroupFieldWriter(encoder));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class test comes before the cast, so a foreign object gives false, never a
        // ClassCastException.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        return schema().equalsMessage(this, (GeneratedMessageLite) other);
    }

    @Override
    public int hashCode() {
        // As with the size, a computed hash of 0 is not cached and is recomputed on each call.
        if (memoizedHashCode == 0) {
            memoizedHashCode = schema().hashCode(this);
        }
        return memoizedHashCode;
    }

    // Parses bytes into a new instance of the default instance's class; the result may lack required fields.
    public static <T extends GeneratedMessageLite> T parsePartialFrom(T defaultInstance, byte[] data, int length, ConfigRegistry registry) throws InvalidProtocolBufferException {
        // Code 4 gives a fresh, empty instance of the default instance's class, so the default
        // instance itself is never filled.
        T message = (T) defaultInstance.dynamicMethod(4, null);
        try {
            MessageSchema schema = ParserHelper.INSTANCE.getSchema(message.getClass());
            // Parses data[0, length) into the fresh message. A length shorter than the array
            // leaves the tail unread.
            schema.parseBytes(message, data, 0, length, new SourceReader(registry));
            return message;
        } catch (InvalidProtocolBufferException e) {
            throw e;
        } catch (IndexOutOfBoundsException e) {
            // Reading past the end of the bytes surfaces as an index error and is reported as
            // input that ended inside a field.
            throw new InvalidProtocolBufferException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage());
        }
    }

    public static <T extends GeneratedMessageLite> T parsePartialFrom(T defaultInstance, ByteMessage data, ConfigRegistry registry) throws InvalidProtocolBufferException {
        byte[] bytes = data.toByteArray();
        return parsePartialFrom(defaultInstance, bytes, bytes.length, registry);
    }

    public static <T extends GeneratedMessageLite> T parseMessage(T defaultInstance, ByteMessage data, ConfigRegistry registry) throws InvalidProtocolBufferException {
        T message = parsePartialFrom(defaultInstance, data, registry);
        checkInitialized(message);
        return message;
    }

    public static <T extends GeneratedMessageLite> T parseMessage(T defaultInstance, byte[] data, ConfigRegistry registry) throws InvalidProtocolBufferException {
        T message = parsePartialFrom(defaultInstance, data, data.length, registry);
        checkInitialized(message);
        return message;
    }

    public static <T extends GeneratedMessageLite> T parseMessage(T defaultInstance, java.io.InputStream input, ConfigRegistry registry) throws InvalidProtocolBufferException {
        try {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Reads the whole stream into memory in 4096-byte chunks until read returns -1. An
            // empty stream parses zero bytes. The stream is not closed here.
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return parseMessage(defaultInstance, out.toByteArray(), registry);
        } catch (InvalidProtocolBufferException e) {
            throw e;
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage());
        }
    }

    public static <T extends GeneratedMessageLite> T parseFrom(T defaultInstance, java.nio.ByteBuffer data, ConfigRegistry registry) throws InvalidProtocolBufferException {
        byte[] bytes = new byte[data.remaining()];
        // Copies only the bytes between the buffer's position and limit. It reads through a
        // duplicate, so the caller's buffer keeps its position.
        data.duplicate().get(bytes);
        return parseMessage(defaultInstance, bytes, registry);
    }
}
