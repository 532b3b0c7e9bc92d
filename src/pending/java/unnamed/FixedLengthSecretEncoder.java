package unnamed;

public final class FixedLengthSecretEncoder extends r0 {
    public final mk1 scalar;

    public FixedLengthSecretEncoder(mk1 scalar) {
        super();
        this.scalar = scalar;
    }

    @Override
    public final AsnObject toDerObject() {
        mk1 element = this.scalar;
        int length = (element.f() + 7) / 8;
        byte[] bytes = element.t().toByteArray();
        byte[] resized;
        // Trim or left-pad the big-endian encoding to exactly the field length.
        if(length < bytes.length) {
            resized = new byte[length];
            System.arraycopy(bytes, bytes.length - length, resized, 0, length);
            bytes = resized;
        }
        else if(length > bytes.length) {
            resized = new byte[length];
            System.arraycopy(bytes, 0, resized, length - bytes.length, bytes.length);
            bytes = resized;
        }

        return new DerOctetTagged(bytes, 0);
    }
}
