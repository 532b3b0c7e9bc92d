/*
 * Wraps an InputSource as content: openStream adapts it to an InputStream, and read and
 * readUnchecked both load the whole source into a ByteArrayContent through toContent.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/** Content read from an input source. */
public final class InputContentSource implements ContentSource {
    public final InputSource in;

    public InputContentSource(InputSource inputSupplier) {
        this.in = inputSupplier;
    }

    public static ByteArrayContent toContent(InputSource source) throws IOException {
        return new ByteArrayContent(CharUtils.read(new InputStreamAdapter(source)), null);
    }

    @Override
    public final InputStream openStream() {
        return new InputStreamAdapter(this.in);
    }

    @Override
    public final ByteArrayContent readUnchecked() {
        try {
            return toContent(this.in);
        } catch (IOException e) {
            Logger2.warn(e, "IOException converting stream to byte array: ", e.getMessage());
            // Unlike read, which passes the IOException on, this returns null after a logged
            // warning, so callers must check for it.
            return null;
        }
    }

    @Override
    public final ByteArrayContent read() throws IOException {
        return toContent(this.in);
    }
}
