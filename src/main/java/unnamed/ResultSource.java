package unnamed;

import java.io.IOException;

public interface ResultSource<T> extends IoConsumer<T, Writer2> {
    /** Writes the value's fields into the context (JsonEncoder's name for accept). */
    default void write(T value, Writer2 context) throws IOException {
        accept(value, context);
    }
}
