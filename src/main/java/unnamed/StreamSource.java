/*
 * Source of output streams by renderer index: implementers supply the length and openStream, and
 * the defaults cover tracks and index streams.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public interface StreamSource {

    public long getLength();

    public OutputStream openStream(int index, String ext) throws IOException;

    default public OutputStream openTrackStream(int rendererIndex, String id, String ext) throws IOException {
        // Only the empty track id is delegated to openStream.
        if (Objects2.areEqual(id, "")) return openStream(rendererIndex, ext);
        android.util.Log.w("StreamSource", "no track " + id + " here");
        // Any other id logs a warning and yields null rather than throwing, so callers must check
        // the result.
        return null;
    }

    default public OutputStream openIndexStream(String ext) throws IOException {
        throw new IOException("no index here");
    }

}
