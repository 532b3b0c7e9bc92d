/*
 * Turns an in-memory ByteBuffer into an image fetch result without suspending. Its bytes are
 * copied into an okio Buffer and wrapped in a BufferImageSource, which is returned with MEMORY
 * origin. The nested factory makes one source per ByteBuffer.
 */
package unnamed;

import android.content.Context;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferImageSource implements SuspendableSource
{
    public final ByteBuffer buffer;
    public final ExtractionContext sourceData;

    public ByteBufferImageSource(ByteBuffer byteBuffer, ExtractionContext extractionContext) {
        this.buffer = byteBuffer;
        this.sourceData = extractionContext;
    }

    @Override
    public final Object fetch(Continuation<? super FetchResult> continuation) {
        try {
            ByteBuffer duplicate = this.buffer;
            okio.Buffer buffer;
            try {
                buffer = new okio.Buffer();
                // Writing drains the ByteBuffer's remaining bytes, so the finally resets its
                // position to 0 and a later fetch of the same buffer sees the data again.
                buffer.write(duplicate);
            } finally {
                ((Buffer) duplicate).position(0);
            }

            Context context = sourceData.context;
            KeyFactory2 info = new KeyFactory2(7, context);
            BufferImageSource fetchResult = new BufferImageSource(buffer, info, null);
            return new SourceResult(fetchResult, null, ResultOrigin.MEMORY);
        } catch (Throwable throwable) {
            // Any failure is rethrown as is, checked exceptions included, instead of being
            // wrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class ByteBufferFactory
            implements SuspendableSource.Factory<ByteBuffer>
    {
        @Override
        public final SuspendableSource create(Object data, ExtractionContext extractionContext) {
            ByteBuffer byteBuffer = (ByteBuffer) data;
            return new ByteBufferImageSource(byteBuffer, extractionContext);
        }
    }
}
