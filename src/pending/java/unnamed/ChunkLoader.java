/*
 * Loads one chunk by running an extractor over a data source until the extractor stops or the load
 * is cancelled. position counts bytes already consumed relative to the target's start. A later
 * load reopens from that offset and skips extractor setup, which happens only when position is 0.
 * The wrapped source is closed after every attempt, whether it finishes, is cancelled or throws.
 */
package unnamed;

import java.io.IOException;

public final class ChunkLoader extends BaseRequest {
    public Tag.Marker loadable;

    public final Tag dataSource;
    public volatile boolean canceled;
    public long position;

    public ChunkLoader(DataSource2 dataSource2, DataSpec3 dataSpec3, ExoFormat format3, int i, Object obj, Tag tag) {
        super(dataSource2, dataSpec3, 2, format3, i, obj, -9223372036854775807L, -9223372036854775807L);
        this.dataSource = tag;
    }

    @Override
    public final void load() throws IOException {
        // A retry after partial progress skips initialisation and resumes at the saved offset.
        if (this.position == 0) {
            Tag tag = this.dataSource;
            Tag.Marker marker = this.loadable;
            ((ExtractorTag) tag).init(marker, -9223372036854775807L, -9223372036854775807L);
        }
        try {
            DataSpec3 withOffset = this.target.subrange(this.position);
            CountingDataSource source = this.wrapper;
            StreamReader reader = new StreamReader(source, withOffset.position, source.open(withOffset));
            try {
                // canceled is volatile, so a cancel from another thread is seen before the next
                // read.
                while (!this.canceled) {
                    int result = ((ExtractorTag) this.dataSource).extractor.read(reader, ExtractorTag.POSITION_HOLDER);
                    // Reading must not ask for a seek here.
                    Assertions.checkState(result != 1);
                    // 0 means more to read; any other result other than 1 ends the loop.
                    if (result != 0) {
                        break;
                    }
                }
            } finally {
                // Saved in finally so progress survives an IOException or a cancel. Example: a
                // reader at 1400 with a target starting at 1000 stores 400.
                this.position = reader.position - this.target.position;
            }
        } finally {
            // Closing here runs whether the read loop finished normally or threw.
            ListenerIds.closeQuietly(this.wrapper);
        }
    }

    @Override
    public final void cancel() {
        this.canceled = true;
    }
}
