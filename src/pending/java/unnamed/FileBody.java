package unnamed;

import com.google.android.exoplayer2.upstream.DataSink;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.logging.Logger;

public final class FileBody extends FieldOps {
    public final BodyMediaType contentType;
    public final File file;

    public FileBody(BodyMediaType mediaType, File file) {
        this.contentType = mediaType;
        this.file = file;
    }

    @Override
    public final BodyMediaType contentType() {
        return this.contentType;
    }

    @Override
    public final long contentLength() {
        return this.file.length();
    }

    @Override
    public final void writeTo(DataSink bufferedSink) throws IOException {
        Logger logger = SinkLogging.logger;
        InputStreamSource source = new InputStreamSource(new FileInputStream(this.file), TimeoutPolicy.NONE);
        try {
            bufferedSink.writeAll(source);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseHelpers.closeFinally(source, e);
            }
        }
        source.close();
    }
}
