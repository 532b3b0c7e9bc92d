package unnamed;

import java.io.IOException;

/**
 * The output of one track of an extracted stream: its format, its sample bytes and each sample's
 * time and flags. {@link Dispatch} is the output that keeps nothing. The readers give the format
 * through format or setFormat, bytes through sampleData or appendData and a finished sample through
 * sampleMetadata; these lead to the three members that an output implements.
 */
public interface TrackOutput3 {
    /** The track's format. */
    void setListener(TrackFormat format);

    /** Takes up to length bytes from the input; the count taken, or -1 at its end. */
    int read(DefaultExtractorInput input, int length, boolean allowEnd) throws IOException, InterruptedException;

    /** A sample of size bytes has ended offset bytes before the last byte given. */
    void onOutput(long timeUs, int flags, int size, int offset, byte[] encryptionKey);

    /** Takes length bytes from the data; an output that keeps nothing skips them. */
    default void sampleData(int length, ByteBuffer2 data) {
        data.skipBytes(length);
    }

    default void appendData(int length, ByteBuffer2 data) {
        sampleData(length, data);
    }

    default void format(TrackFormat format) {
        setListener(format);
    }

    default void setFormat(TrackFormat format) {
        setListener(format);
    }

    default void sampleMetadata(long timeUs, int flags, int size, int offset, byte[] encryptionKey) {
        onOutput(timeUs, flags, size, offset, encryptionKey);
    }
}
