package unnamed;

import java.io.IOException;

/** Writes the fields of a message through an encoder; a schema hands it nested messages. */
public interface MessageWriter {
    void writeGroup(int fieldNumber, Object message, MessageSchema schema) throws IOException;
}
