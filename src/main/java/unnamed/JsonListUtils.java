/*
 * Writes and reads nullable strings and string lists on a MessagePack stream, with nil standing
 * for absence. A list is stored as one "|"-joined string. An empty list and an empty string are
 * both written as nil, so both read back as null.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class JsonListUtils {

    public static void writeStringList(ByteArrayPacker writer, List<String> list, StringBuilder tmp) throws IOException {
        if (list == null || list.isEmpty()) {
            writer.writeNull();
        } else {
            // The caller's builder is scratch space, and clearing it first keeps earlier text out
            // of the joined value.
            tmp.setLength(0);
            ListUtils.appendTo((Iterable) list, tmp, "|", "", "", null);
            writer.writeString(tmp.toString());
        }
    }

    public static void writeNullableString(ByteArrayPacker writer, String value) throws IOException {
        if (value == null || value.length() == 0) {
            writer.writeNull();
        } else {
            writer.writeString(value);
        }
    }

    public static List<String> readStringList(CacheUnpacker reader) throws IOException {
        // peek checks for nil without consuming it, and nextNull then skips it so the next field
        // read lines up.
        if (reader.peek() == org.msgpack.core.MessageFormat.NIL) {
            reader.nextNull();
            return null;
        }
        return StringUtils.split(reader.nextString(), new String[]{"|"}, 0, 6);
    }

    public static String readNullableString(CacheUnpacker reader) throws IOException {
        if (reader.peek() == org.msgpack.core.MessageFormat.NIL) {
            reader.nextNull();
            return null;
        }
        return reader.nextString();
    }
}
