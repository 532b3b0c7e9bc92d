package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

import studio.daldefen.ottnavigator.integration.cast.CastHttpServer;

/**
 * The byte sink a muxer writes its finished container bytes to. Kind 0 sends them to a cast
 * TrackSink's client stream.
 */
public final class DataOutput {
    public final int kind;
    public final Object target;

    public DataOutput(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Writes len bytes of data from offset; an I/O failure is rethrown unchecked. */
    public final void write(byte[] data, int offset, int len) {
        OutputStream stream;
        switch (kind) {
            case 0:
                stream = ((CastHttpServer.TrackSink) target).os;
                break;
            default:
                stream = (OutputStream) target;
                break;
        }
        try {
            stream.write(data, offset, len);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
