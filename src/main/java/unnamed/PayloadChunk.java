/*
 * OkHttp request body that sends part of a byte array with a given media type.
 */
package unnamed;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/** A request body of the first {@code length} bytes of a byte array. */
public final class PayloadChunk extends RequestBody {
    public final int length;
    public final byte[] payload;
    public final MediaType owner;

    public PayloadChunk(MediaType owner, int length, byte[] payload) {
        this.owner = owner;
        this.length = length;
        this.payload = payload;
    }

    @Override
    public long contentLength() {
        return this.length;
    }

    @Override
    public MediaType contentType() {
        return this.owner;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Only the first length bytes are sent, matching contentLength; length must not exceed the
        // payload's size.
        sink.write(this.payload, 0, this.length);
    }
}
