/*
 * Contract for a stream of chunked media: reading chunks at a position, exposing track formats,
 * and reporting errors, readiness and release.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public interface ChunkStream {

    void maybeThrowError() throws IOException;

    void skipData(int amount);

    void setListener(BaseDownloader listener);

    boolean isReady();

    void release();

    void disable();

    void readChunk(List<? extends ChunkItem> list, long position, SlotState slotState);

    int getTrackCount();

    TrackFormat getFormat(int index);
}
