/*
 * Typed reading on top of a CacheUnpacker: integers come back as longs, and strings come from
 * either string or binary formats. Arrays can be read as lists of plain values, as lists of
 * strings, or as lists of items built by a caller's function. Every array reader turns a nil in
 * the array's place into null instead of an empty list. Checked IO errors from the string readers
 * escape unchecked through sneakyThrow.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public final class MessageUnpacker {
    /**
     * All four fields hold the same CacheUnpacker. Every method here reads through unpacker, so
     * all calls share one stream position.
     */
    public final CacheUnpacker unpacker;
    public final CacheUnpacker reader;
    public final CacheUnpacker input;
    public final CacheUnpacker source;

    public MessageUnpacker(CacheUnpacker unpacker) {
        this.unpacker = unpacker;
        reader = unpacker;
        input = unpacker;
        source = unpacker;
    }

    /** Reads any integer format as a long (the cache stamps' and headers' times and ids). */
    public final long readLong() throws IOException {
        return this.unpacker.unpackLong();
    }

    /**
     * Reads an array of plain values (strings, integers as longs, booleans, doubles, binaries as
     * strings, nested arrays as lists, nil as null); a nil in the place of the array is null.
     */
    public final ArrayList readList() throws IOException {
        CacheUnpacker unpacker = this.unpacker;
        // A nil where the array should be is consumed with skipValue and yields null, not an empty
        // list.
        if (unpacker.nextType() == org.msgpack.core.MessageFormat.NIL) {
            unpacker.skipValue();
            return null;
        }
        // readArrayHeader gives the element count. Each element is then read in place, and nested
        // arrays are read recursively through readList.
        int size = unpacker.readArrayHeader();
        ArrayList list = new ArrayList(size);
        for (int i = 0; i < size; i++) {
            list.add(readPlain());
        }
        return list;
    }

    /**
     * Chooses a reader by the type of the next value. Maps and extension values fall through to
     * unpackValue.
     */
    private Object readPlain() throws IOException {
        switch (this.unpacker.nextType().getValueType()) {
            case NIL:
                this.unpacker.skipValue();
                return null;
            case BOOLEAN:
                return this.unpacker.unpackBoolean();
            case INTEGER:
                return this.unpacker.unpackLong();
            case FLOAT:
                return this.unpacker.unpackDouble();
            case ARRAY:
                return readList();
            case STRING:
            case BINARY:
                return readString();
            default:
                return this.unpacker.unpackValue();
        }
    }

    /**
     * Calls element once per slot, with no arguments, and stores each result in order. This method
     * consumes only the header, so the elements themselves are read only by element.
     */
    public final ArrayList readArray(Action element) throws IOException {
        CacheUnpacker unpacker = this.unpacker;
        boolean isNil = unpacker.nextType() == org.msgpack.core.MessageFormat.NIL;
        if (isNil) {
            unpacker.skipValue();
            return null;
        }

        int size = unpacker.readArrayHeader();
        ArrayList list = new ArrayList(size);
        for (int i = 0; i < size; i++) {
            Object invoke = element.invoke();
            list.add(invoke);
        }

        return list;
    }

    public final ArrayList readStringArray() {
        try {
            CacheUnpacker unpacker = this.unpacker;
            boolean isNil = unpacker.nextType() == org.msgpack.core.MessageFormat.NIL;
            if (isNil) {
                unpacker.skipValue();
                return null;
            }

            int size = unpacker.readArrayHeader();
            ArrayList list = new ArrayList(size);
            for (int i = 0; i < size; i++) {
                String string = readString();
                // Nil entries, which readString returns as null, are stored as "" so the list
                // contains no nulls.
                if (string == null) {
                    string = "";
                }

                list.add(string);
            }

            return list;
        } catch (Throwable th) {
            // Rethrows the original Throwable, a checked IOException included, without wrapping
            // it.
            throw sneakyThrow(th);
        }
    }

    /** Reads any integer format (signed or unsigned, 8 to 64 bits) as a long. */
    public final long readInteger() throws IOException {
        return this.unpacker.unpackLong();
    }

    public final String readString() {
        try {
            CacheUnpacker unpacker = this.unpacker;
            org.msgpack.core.MessageFormat valueType = unpacker.nextType();
            // When no format is known, reading falls back to the string reader.
            if (valueType == null) {
                return unpacker.readStringValue();
            }

            // ordinals 7, 8 and 9 are the binary formats, 4 is nil
            switch (valueType.ordinal()) {
                case 7:
                case 8:
                case 9:
                    // Binary payloads are read in full and decoded as UTF-8, so string and binary
                    // fields read the same way.
                    byte[] bytes = new byte[unpacker.readBinaryLength()];
                    unpacker.readFully(bytes);
                    return new String(bytes, Charsets.UTF_8);
                case 4:
                    unpacker.skipValue();
                    return null;
                default:
                    return unpacker.readStringValue();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so the compiler lets a checked exception
     * through undeclared. The cast is unchecked and erased, so the original object is thrown and
     * nothing is ever returned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
