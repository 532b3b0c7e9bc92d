package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * An input stream over a source stream that ends where its subclass finds the end: the subclass
 * reads the source and gives its bytes through read(); the base's read(byte[], int, int) goes byte
 * by byte through read(), so each byte passes the subclass's end check. onTerminated is told once,
 * when the end is found.
 */
public abstract class BoundedStreamBase extends InputStream {
    public final InputStream source;
    public final int bufferSize;
    public boolean terminated;

    public BoundedStreamBase(InputStream source, int bufferSize) {
        this.source = source;
        this.bufferSize = bufferSize;
    }

    /** The end has been found: nothing more is read from the source. */
    public void onTerminated() {
        this.terminated = true;
    }

    @Override
    public void close() throws IOException {
        this.source.close();
    }
}
