package unnamed;

/**
 * What an image source's fetch hands back (SuspendableSource, as ByteBufferImageSource builds it):
 * the source to decode, its MIME type when known (else null) and where the data came from. The
 * source and origin types stand in the image loader's files; they are kept as given.
 */
public final class SourceResult {
    public final Object source;
    public final String mimeType;
    public final Object dataSource;

    public SourceResult(Object source, String mimeType, Object dataSource) {
        this.source = source;
        this.mimeType = mimeType;
        this.dataSource = dataSource;
    }
}
