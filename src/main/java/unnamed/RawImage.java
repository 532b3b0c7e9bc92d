package unnamed;

/** Stand-in for the ad SDK's internals: the downloaded bytes of an ad image, before decoding. */
public class RawImage {
    public final byte[] bytes;

    public RawImage(byte[] bytes) {
        this.bytes = bytes;
    }
}
