package unnamed;

import java.io.IOException;

/**
 * One image to decode with BitmapFactory (DispatchTask10's kind 2): its source, the decode options
 * and how far EXIF orientation is honoured.
 */
public final class ImageDecodeTask {
    public final ImageSource source;
    public final ExtractionContext decodeOptions;
    public final OrientationMode mode;

    public ImageDecodeTask(ImageSource source, ExtractionContext decodeOptions, OrientationMode mode) {
        this.source = source;
        this.decodeOptions = decodeOptions;
        this.mode = mode;
    }

    /**
     * Passes the source's bytes on and keeps the exception of a failed read, since BitmapFactory
     * swallows it: the decoder checks error after each pass.
     */
    public static final class Probe extends okio.ForwardingSource {
        public Exception error;

        public Probe(okio.Source delegate) {
            super(delegate);
        }

        @Override
        public long read(okio.Buffer sink, long byteCount) throws IOException {
            try {
                return super.read(sink, byteCount);
            } catch (Exception e) {
                this.error = e;
                throw e;
            }
        }
    }
}
