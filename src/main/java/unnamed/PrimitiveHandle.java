package unnamed;

/** The primitive Closeables.createPrimitive2 makes: a key's material and its secret bytes. */
public final class PrimitiveHandle {
    public final KeyMaterial keyMaterial;
    public final byte[] keyBytes;

    public PrimitiveHandle(KeyMaterial keyMaterial, byte[] keyBytes) {
        this.keyMaterial = keyMaterial;
        this.keyBytes = keyBytes;
    }
}
