/*
 * An OkHttp ResponseBody that serves a BufferedSource given by the caller. It derives its media
 * type from the stored text and reports the stored expiresAt value as its content length.
 */
package unnamed;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public final class ExpiringResponse extends ResponseBody {

    public final BufferedSource source;
    public final String text;
    public final long expiresAt;

    public ExpiringResponse(final String text, final long expiresAt,
                            final BufferedSource source) {
        this.text = text;
        this.expiresAt = expiresAt;
        this.source = source;
    }

    @Override
    public final long contentLength() {
        return this.expiresAt;
    }

    @Override
    public final MediaType contentType() {
        // The type is parsed again on every call, and a null text yields a null type.
        if (this.text != null) {
            // MediaType.parse returns null for a malformed type
            return MediaType.parse(this.text);
        }
        return null;
    }

    @Override
    public final BufferedSource source() {
        return this.source;
    }
}
