/*
 * Generic message builder base with two helpers: one trims a list back to an earlier size and then
 * reports a null element, and one parses a byte array into the instance held by the builder.
 * mergeFrom casts this builder to BaseHolder, makes the held instance mutable, then passes the
 * whole array to the schema looked up for that instance's class. Parse failures come back as
 * InvalidProtocolBufferException, except IOException, which is wrapped in RuntimeException.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public abstract class AbstractMessageBuilder<MessageType, BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>> implements Cloneable, SessionEventProtoOrBuilder, MessageLiteBuilder {
    /**
     * size is the list length to restore. The message index is list.size() - size, computed before
     * any removal; for example, growing from 3 to 5 elements gives "index 2". Removal runs from
     * the end back down to index size, and then the exception is thrown.
     */
    public static void throwNullElement(int size, List list) {
        String str = "Element at index " + (list.size() - size) + " is null.";
        for (int size2 = list.size() - 1; size2 >= size; size2--) {
            list.remove(size2);
        }
        throw new NullPointerException(str);
    }

    public final void mergeFrom(byte[] input, ConfigRegistry extensionRegistry) throws InvalidProtocolBufferException {
        int length = input.length;
        BaseHolder builder = (BaseHolder) (Object) this;
        // The parse writes into builder.instance, so the instance must be made mutable first.
        builder.ensureMutable();
        try {
            ParserHelper.SCHEMAS.getSchema(builder.instance.getClass()).parseBytes(builder.instance, input, 0, length, new SourceReader(extensionRegistry));
        } catch (InvalidProtocolBufferException e) {
            // Protocol errors from the schema pass through unchanged.
            throw e;
        } catch (IndexOutOfBoundsException e) {
            // An out-of-range read means the bytes stopped inside a field, so it is reported as a
            // malformed message rather than a programming error.
            throw new InvalidProtocolBufferException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
        } catch (IOException e2) {
            // A byte array source is not expected to raise IOException, so one is wrapped as
            // unchecked.
            throw new RuntimeException("Reading from byte array should not throw IOException.", e2);
        }
    }
}
