package unnamed;

/**
 * An image source over an already opened stream (an animated GIF rewrapped before decoding); the
 * context action and metadata are kept for the decoder that asks for them.
 */
public final class ManagedImageSource extends ImageSourceHandle {
    public final OkioBufferedSource stream;
    public final Action contextAction;
    public final ImageSource.Metadata metadata;

    public ManagedImageSource(OkioBufferedSource stream, Action contextAction, ImageSource.Metadata metadata) {
        this.stream = stream;
        this.contextAction = contextAction;
        this.metadata = metadata;
    }

    @Override
    public OkioBufferedSource source() {
        return stream;
    }
}
