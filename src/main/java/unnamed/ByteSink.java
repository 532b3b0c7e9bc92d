package unnamed;

import java.io.IOException;

/**
 * An output stream that can be finished (its trailer written) without closing what it writes to,
 * and synced (finished and pushed through to the underlying sink) before the sink is used further:
 * xz's FinishableOutputStream under the tree's name.
 */
public abstract class ByteSink extends org.tukaani.xz.FinishableOutputStream {

    /**
     * Writes out everything the stream still holds; a plain sink has no trailer, so this flushes.
     */
    public void finish() throws IOException {
        flush();
    }

    /**
     * Finishes the stream and makes sure the written bytes reached the underlying sink.
     */
    public void sync() throws IOException {
        finish();
        flush();
    }
}
