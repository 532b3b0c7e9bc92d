/*
 * Reads one serialized table from a MessageUnpacker: a marker byte, an optional version, a record
 * count, then that many records. Marker 2 carries its own version, marker 1 uses fallbackValue,
 * and any other marker returns null before anything else is read. Each record becomes a
 * ShowProgress stored in entries under its name, so a later record with the same name replaces an
 * earlier one.
 */
package unnamed;

import java.util.HashMap;

public final class ParseTableReader implements UnaryFunction {
    public final int tableType;
    public final int fallbackValue;

    public ParseTableReader(int tableType, int fallbackValue) {
        this.tableType = tableType;
        this.fallbackValue = fallbackValue;
    }

    @Override // unnamed.UnaryFunction
    public final Object invoke(Object obj) {
        try {
            MessageUnpacker input = (MessageUnpacker) obj;
            CacheUnpacker unpacker = input.source;
            byte b = unpacker.readByte();
            if (b != 2 && b != 1) {
                return null;
            }
            int version = b == 2 ? unpacker.readInt() : this.fallbackValue;
            int type = this.tableType;
            ParsedTable table = new ParsedTable(type, version);
            int count = unpacker.readInt();
            // A count of zero or less gives an empty table.
            for (int i2 = 0; i2 < count; i2++) {
                String name = input.readString();
                // Records whose name is null are stored under the key "" and so overwrite one
                // another.
                if (name == null) {
                    name = "";
                }
                int firstInt = unpacker.readInt();
                int secondInt = unpacker.readInt();
                int thirdInt = unpacker.readInt();
                boolean flag = unpacker.readBoolean();
                int fourthInt = unpacker.readInt();
                // The reads must stay in exactly this order, because each value comes from
                // wherever the previous read left the stream.
                Object label = input.readString();
                String sharedLabel;
                // Reuse an equal label already seen in this table
                if (label != null) {
                    HashMap map = table.internPool;
                    Object obj2 = map.get(label);
                    if (obj2 == null) {
                        map.put(label, label);
                    } else {
                        label = obj2;
                    }
                    sharedLabel = (String) label;
                } else {
                    sharedLabel = null;
                }
                int fifthInt = unpacker.readInt();
                int sixthInt = unpacker.readInt();
                // fourthInt is passed in two argument positions, and the last argument is always
                // false.
                table.entries.put(name, new ShowProgress(name, firstInt, secondInt, thirdInt, flag, fourthInt, sharedLabel, fifthInt, sixthInt, fourthInt, false));
            }
            return table;
        } catch (Throwable undeclared) {
            // Any checked exception thrown by the reads is rethrown as is, without wrapping, even
            // though invoke declares none.
            throw sneakyThrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
