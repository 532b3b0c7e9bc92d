/*
 * OkHttp request body whose length and bytes come straight from a File on disk, read only when the
 * request is written.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/** A request body that streams a file (uploads of recorded parts). */
public final class FileBody extends RequestBody {
    public final MediaType contentType;
    public final File file;

    public FileBody(MediaType mediaType, File file) {
        this.contentType = mediaType;
        this.file = file;
    }

    @Override
    public final MediaType contentType() {
        return this.contentType;
    }

    /**
     * File.length() gives 0 for a missing file, so the declared length is then zero.
     */
    @Override
    public final long contentLength() {
        return this.file.length();
    }

    @Override
    public final void writeTo(BufferedSink sink) throws IOException {
        // The file is reopened on each writeTo call, so a retried request streams it again.
        // Try-with-resources closes the source even when writing fails.
        try (Source source = Okio.source(this.file)) {
            sink.writeAll(source);
        }
    }
}
