package unnamed;

import java.io.Closeable;

/** An image's bytes as a decoder reads them once: the source, closed when the decode is done. */
public abstract class ImageSourceHandle implements Closeable {
    public abstract OkioBufferedSource source();

    @Override
    public void close() {
        try {
            source().close();
        } catch (java.io.IOException ignored) {
        }
    }
}
