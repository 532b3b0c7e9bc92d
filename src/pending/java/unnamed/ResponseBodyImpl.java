/*
 * Response body over a lazily opened source. The first source call opens a source from
 * sourceFactory with the content type and caches it, and later calls reuse it. close marks the
 * body closed and quietly closes both that source and the extra closeable. After close,
 * contentType, contentTypeOrNull and source throw IllegalStateException.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

import okhttp3.MediaType;

public final class ResponseBodyImpl extends BaseResponseBody {
    public final Closeable closeable;
    public CachedSource cachedSource;
    public boolean closed;
    public final MediaType contentType;
    public final String name;
    public final SourceFactory sourceFactory;

    public ResponseBodyImpl(MediaType mediaType, SourceFactory sourceFactory2, String str, Closeable closeable2) {
        this.contentType = mediaType;
        this.sourceFactory = sourceFactory2;
        this.name = str;
        this.closeable = closeable2;
    }

    @Override
    public final synchronized MediaType contentType() {
        if (!this.closed) {
            return this.contentType;
        }
        throw new IllegalStateException("closed");
    }

    @Override
    public final MediaType contentTypeOrNull() {
        return contentType();
    }

    @Override
    public final BaseResponseBody.Metadata metadata() {
        return null;
    }

    @Override
    public final synchronized OkioBufferedSource source() throws IOException {
        if (!this.closed) {
            CachedSource cachedSource2 = this.cachedSource;
            if (cachedSource2 != null) {
                return cachedSource2;
            }
            Source openSource = this.sourceFactory.openSource(this.contentType);
            // The cache is filled under the object lock, so concurrent callers share one opened
            // source.
            return this.cachedSource = new CachedSource(openSource);
        }
        throw new IllegalStateException("closed");
    }

    @Override
    public final synchronized void close() {
        // closed is set first, so any later source call fails instead of reopening; a source that
        // was never opened is never created.
        this.closed = true;
        CachedSource cachedSource2 = this.cachedSource;
        if (cachedSource2 != null) {
            BitmapConfigs.closeQuietly(cachedSource2);
        }
        Closeable closeable2 = this.closeable;
        if (closeable2 != null) {
            BitmapConfigs.closeQuietly(closeable2);
        }
    }
}
