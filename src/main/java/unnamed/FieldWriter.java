package unnamed;

import java.io.IOException;

/**
 * Writes one value of a type that JsonEncoderRegistry keeps a value writer for (BooleanWriter for
 * Boolean) into the JSON writer it is given.
 */
public interface FieldWriter {
    void write(Object value, Object writer) throws IOException;
}
