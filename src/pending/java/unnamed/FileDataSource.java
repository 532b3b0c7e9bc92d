/*
 * Reads a byte range of a local file through RandomAccessFile, tracks how many bytes of the range
 * remain, and reports open, progress and close to an optional listener. open must come before
 * read, and close signals the transfer's end only if open succeeded. I/O failures surface as
 * FileDataSourceException.
 */
package unnamed;

import android.net.Uri;

import java.io.EOFException;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class FileDataSource implements DataSource {
    public final TransferListener listener;
    public RandomAccessFile file;
    public boolean opened;
    public long bytesRemaining;
    public String uri;

    public static final class FileDataSourceException extends IOException {
        public FileDataSourceException(Throwable cause) {
            super(cause);
        }
    }

    public FileDataSource(TransferListener listener) {
        this.listener = listener;
    }

    @Override
    public final long open(DataSpec dataSpec) throws FileDataSourceException {
        try {
            Uri uri = dataSpec.a;
            long position = dataSpec.c;
            this.uri = uri.toString();
            file = new RandomAccessFile(dataSpec.a.getPath(), "r");
            file.seek(position);
            long length = dataSpec.d;
            // A length of -1 means reading to the end of the file: a 1000-byte file opened at 200
            // gives 800. A position past the end makes the length negative and fails with
            // EOFException.
            if (length == -1) length = file.length() - position;
            bytesRemaining = length;
            if (bytesRemaining < 0) throw new EOFException();
        } catch (IOException e) {
            throw new FileDataSourceException(e);
        }
        opened = true;
        if (listener != null) listener.onTransferStart();
        return bytesRemaining;
    }

    @Override
    public final void close() throws FileDataSourceException {
        TransferListener listenerRef = listener;
        // The uri is cleared first and file is nulled in finally, so a failed close still leaves
        // the source closed and fires onTransferEnd once.
        uri = null;
        if (file != null) {
            try {
                file.close();
            } catch (IOException e) {
                throw new FileDataSourceException(e);
            } finally {
                file = null;
                if (opened) {
                    opened = false;
                    if (listenerRef != null) listenerRef.onTransferEnd();
                }
            }
        }
    }

    @Override
    public final String getUri() {
        return uri;
    }

    @Override
    public final int read(byte[] buffer, int offset, int readLength) throws FileDataSourceException {
        // Returns -1 once the range is used up, and caps each read at the remaining bytes so it
        // never reads past the range.
        if (bytesRemaining == 0) return -1;
        int bytesRead;
        try {
            bytesRead = file.read(buffer, offset, (int) Math.min(bytesRemaining, readLength));
        } catch (IOException e) {
            throw new FileDataSourceException(e);
        }
        if (bytesRead > 0) {
            bytesRemaining -= bytesRead;
            if (listener != null) listener.onBytesTransferred(bytesRead);
        }
        return bytesRead;
    }
}
