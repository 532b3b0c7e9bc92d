package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public final class MessageUnpacker {
    public final ByteSource2 unpacker;
    public final ByteSource2 reader;

    public MessageUnpacker(ByteSource2 unpacker) {
        this.unpacker = unpacker;
        reader = unpacker;
    }

    public final ArrayList readArray(Action element) throws IOException {
        ByteSource2 unpacker = this.unpacker;
        boolean isNil = unpacker.nextType() == ValueType.NIL;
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
            ByteSource2 unpacker = this.unpacker;
            boolean isNil = unpacker.nextType() == ValueType.NIL;
            if (isNil) {
                unpacker.skipValue();
                return null;
            }

            int size = unpacker.readArrayHeader();
            ArrayList list = new ArrayList(size);
            for (int i = 0; i < size; i++) {
                String string = readString();
                if (string == null) {
                    string = "";
                }

                list.add(string);
            }

            return list;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final long readInteger() throws IOException {
        ByteSource2 unpacker = this.unpacker;
        byte peekByte = unpacker.readByte();

        StreamFactory.Format format = null;
        if (format.isPositiveFixInt(peekByte)) {
            return peekByte;
        }

        switch (peekByte) {
            case (byte) 0xd0:
                return unpacker.readByte();
            case (byte) 0xd1:
                return unpacker.readShort();
            case (byte) 0xd2:
                return unpacker.readInt();
            case (byte) 0xd3:
                return unpacker.readLong();
            case (byte) 0xcc:
                return unpacker.readByte() & 0xFF;
            case (byte) 0xcd:
                return unpacker.readShort() & 0xFFFF;
            case (byte) 0xce:
                {
                    int value = unpacker.readInt();
                    // reinterpret as unsigned 32-bit
                    if (value < 0) {
                        return 0x80000000L + (value & 0x7fffffff);
                    }

                    return value;
                }
            case (byte) 0xcf:
                {
                    long value = unpacker.readLong();
                    // unsigned 64-bit values above Long.MAX_VALUE do not fit
                    if (value < 0) {
                        throw ByteSource2.overflow(value);
                    }

                    return value;
                }
            default:
                throw ByteSource2.unexpectedType("Integer", peekByte);
        }
    }

    public final String readString() {
        try {
            ByteSource2 unpacker = this.unpacker;
            ValueType valueType = unpacker.nextType();
            if (valueType == null) {
                return unpacker.readStringValue();
            }

            // ordinals 7, 8 and 9 are the binary formats, 4 is nil
            switch (valueType.ordinal()) {
                case 7:
                case 8:
                case 9:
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

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
