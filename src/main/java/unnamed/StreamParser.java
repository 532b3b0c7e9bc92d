package unnamed;

import android.util.JsonReader;

import java.io.Reader;

/**
 * Reads an OTV playlist for its OtvLoader: the document is a JSON array (the detector's "["), and
 * each node in it, a movie, a series or a show with its group, info and sources, goes through
 * TaskInvoker2's case 14, which files it under the loader's roots or store. strict is whether the
 * loader writes to a store, in which case OtvLoader.load lets a failure through; without one it
 * keeps what was read before the failure.
 */
public final class StreamParser {
    public final OtvLoader loader;
    public final boolean strict;

    public StreamParser(OtvLoader loader, boolean strict) {
        this.loader = loader;
        this.strict = strict;
    }

    /** Reads every node of the playlist from reader; the caller closes the reader. */
    public final void invoke(Reader reader) {
        JsonReader json = JsonUtils.createLenientReader(reader);
        JsonUtils.forEachArrayItem(json, new TaskInvoker2(json, 14, loader));
    }
}
