package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * The stream that ExifReader reads: the image's bytes, with available() answering a large count
 * so that the reader does not stop early on a stream that cannot tell its length.
 */
public final class ExifInput extends InputStream {
    private final InputStream delegate;
    private int available = 1073741824;

    public ExifInput(InputStream delegate) {
        this.delegate = delegate;
    }

    @Override
    public int read() throws IOException {
        return interpret(delegate.read());
    }

    @Override
    public int read(byte[] b) throws IOException {
        return interpret(delegate.read(b));
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        return interpret(delegate.read(b, off, len));
    }

    @Override
    public long skip(long n) throws IOException {
        return delegate.skip(n);
    }

    @Override
    public int available() {
        return available;
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }

    private int interpret(int bytesRead) {
        if (bytesRead == -1) {
            available = 0;
        }
        return bytesRead;
    }
}
