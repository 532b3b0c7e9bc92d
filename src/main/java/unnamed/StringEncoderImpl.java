package unnamed;

import java.io.IOException;

/** Writes a String value as a JSON string (the value writer JsonEncoderRegistry keeps for String). */
public final class StringEncoderImpl implements FieldWriter {
    @Override
    public final void write(Object value, Object writer) throws IOException {
        ((JsonWriter2) writer).name2((String) value);
    }
}
