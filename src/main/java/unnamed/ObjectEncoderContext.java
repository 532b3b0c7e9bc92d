/*
 * Writes an encoded object's fields by descriptor, and each write returns a context for chaining.
 */
package unnamed;

import java.io.IOException;

public interface ObjectEncoderContext {
    ObjectEncoderContext writeObject(FieldDescriptor descriptor, Object value) throws IOException;

    ObjectEncoderContext writeLong(FieldDescriptor descriptor, long value) throws IOException;
}
