package unnamed;

import java.io.Closeable;
import java.io.FilterReader;
import java.io.IOException;
import java.io.Reader;

/** A reader that also closes what it reads from, such as an HTTP response, when it is closed. */
public final class ClosingReader extends FilterReader {
    private final Closeable owner;

    public ClosingReader(Reader reader, Closeable owner) {
        super(reader);
        this.owner = owner;
    }

    @Override
    public void close() throws IOException {
        try {
            super.close();
        } finally {
            owner.close();
        }
    }
}
