package unnamed;

import java.util.List;

/** A repeated string field that may also hold its elements as raw bytes, converted to text on read. */
public interface MixedStringList extends List<String> {
    // The elements as stored: Strings, ByteMessages or byte arrays.
    List<?> rawElements();

    // Adds an element as stored, without converting it to text.
    void addRaw(Object element);
}
