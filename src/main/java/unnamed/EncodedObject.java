package unnamed;

/** An object given by its encoding. */
public abstract class EncodedObject {
    public final byte[] data;

    protected EncodedObject(byte[] data) {
        this.data = data;
    }

    public abstract byte[] getEncoded();
}
