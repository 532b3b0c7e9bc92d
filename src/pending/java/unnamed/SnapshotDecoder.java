/*
 * Decodes a metadata buffer as one EventMessage: two strings, two longs, then every remaining byte
 * as message data. decodeBuffer wraps the ByteBuffer's backing array up to its limit and passes it
 * to parseRecord.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataInputBuffer;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class SnapshotDecoder extends SerialBase {

    public static EventMessage parseRecord(ParsableByteArray reader) {
        String store = reader.readString();
        // getClass() throws NullPointerException when readString returned null, so a missing
        // string fails here.
        store.getClass();
        String key = reader.readString();
        key.getClass();
        long id = reader.readLong();
        long version = reader.readLong();
        int limit = reader.limit;
        // Copies from the reader's position, just after the two longs, up to the limit.
        byte[] data = Arrays.copyOfRange(reader.data, reader.position, limit);
        return new EventMessage(store, key, id, version, data);
    }

    public SnapshotDecoder(int i) {
        super(i);
    }

    @Override
    public final Metadata decodeBuffer(MetadataInputBuffer input, ByteBuffer byteBuffer) {
        byte[] array = byteBuffer.array();
        int limit = byteBuffer.limit();
        Metadata.Entry[] entries = {parseRecord(new ParsableByteArray(array, limit))};
        return new Metadata(entries);
    }
}
