/*
 * Writes a Boolean field value by casting the value and the writer and handing the flag to
 * JsonWriter2.value.
 */
package unnamed;

import java.io.IOException;

public final class BooleanWriter implements FieldWriter {
    @Override
    public final void write(Object value, Object writer) throws IOException {
        Boolean flag = (Boolean) value;
        JsonWriter2 jsonWriter = (JsonWriter2) writer;
        jsonWriter.value(flag);
    }
}
