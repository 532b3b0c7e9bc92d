package unnamed;

import java.io.IOException;

/** A resource that is closed once its last user lets go of it. */
public interface CloseableResource {
    void close() throws IOException;
}
