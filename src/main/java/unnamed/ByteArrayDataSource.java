/*
 * Serves a fixed in-memory byte array through the BaseDataSource open, read and close cycle: open
 * sets the start offset and byte budget from the DataSpec, read copies from that offset until the
 * budget is spent, and close clears the per-open state.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;

public final class ByteArrayDataSource extends BaseDataSource {
    public final DataHolder dataHolder;

    public byte[] data;
    public int bytesRemaining;
    public int readPosition;
    public boolean opened;
    public Uri uri;

    public ByteArrayDataSource(byte[] data) {
        super(false);
        dataHolder = new DataHolder(8, data);
        // An empty array is rejected at construction.
        SharedUtils.checkState(data.length > 0);
    }

    @Override
    public long open(DataSpec2 dataSpec) throws IOException {
        transferInitializing(dataSpec);
        this.uri = dataSpec.uri;
        long length = dataSpec.length;
        this.data = (byte[]) dataHolder.bytes;
        // A position past the end throws; a position equal to the length opens with zero bytes
        // left, so the first read returns -1.
        if (dataSpec.position > data.length) {
            throw new CodedIOException();
        }
        this.readPosition = (int) dataSpec.position;
        this.bytesRemaining = data.length - readPosition;
        // A length of -1 means read to the end; e.g. 10 bytes from position 4 with length 3 leaves
        // 3 bytes remaining.
        if (length != -1L) {
            this.bytesRemaining = (int) Math.min(bytesRemaining, length);
        }
        this.opened = true;
        transferStarted(dataSpec);
        return length != -1L ? length : bytesRemaining;
    }

    @Override
    public int read(int offset, byte[] buffer, int length) {
        if (length == 0) {
            return 0;
        } else if (bytesRemaining == 0) {
            return -1;
        }
        length = Math.min(length, bytesRemaining);
        SharedUtils.checkNotNull(data);
        System.arraycopy(data, readPosition, buffer, offset, length);
        readPosition += length;
        bytesRemaining -= length;
        bytesTransferred(length);
        return length;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() {
        if (opened) {
            opened = false;
            transferEnded();
        }
        this.uri = null;
        this.data = null;
    }
}
