package unnamed;

import java.io.IOException;

public interface ResultSource<T> extends IoConsumer<T, ObjectEncoderContext> {
    /** Writes the value's fields into the context (JsonEncoder's name for accept). */
    default void write(T value, ObjectEncoderContext context) throws IOException {
        accept(value, context);
    }
}
