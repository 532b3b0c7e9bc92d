/*
 * Writes one spool file and, on its first close, queues the entry and key for upload through
 * RecordingStorage.UploadQueue.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public final class SpoolOutputStream extends FileOutputStream {
    public final String id;
    public final RecordingStorage parent;
    public final String path;
    /**
     * Set on the first close, so a repeated close does not queue the same part again.
     */
    public boolean sent;

    public SpoolOutputStream(File file, RecordingStorage parent, String path, String id) throws FileNotFoundException {
        super(file);
        this.parent = parent;
        this.path = path;
        this.id = id;
    }

    @Override
    public final void close() throws IOException {
        // The file is closed before it is queued, so the queued part is already complete on disk.
        super.close();
        if (!this.sent) {
            this.sent = true;
            ArrayList<ArchiveTriple<RecordingStorage, String, String>> queue = RecordingStorage.UploadQueue.pending;
            RecordingStorage.UploadQueue.enqueue(this.parent, this.path, this.id);
        }
    }
}
