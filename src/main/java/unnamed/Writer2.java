package unnamed;

import java.io.IOException;

public interface Writer2 {
    Writer2 writeObject(FieldDescriptor descriptor, Object value) throws IOException;

    Writer2 writeLong(FieldDescriptor descriptor, long value) throws IOException;
}
