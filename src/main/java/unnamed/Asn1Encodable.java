package unnamed;

/**
 * Something that has an ASN.1 encoding. The sources of encoded objects name the step that gives
 * the object differently (read the body, open the stream, load it); each overrides one of them,
 * and {@link #toDerObject()} reaches it.
 */
public interface Asn1Encodable {
    default AsnObject toDerObject() {
        return readBody();
    }

    default AsnObject readBody() {
        return openStreamOrNull();
    }

    default AsnObject openStreamOrNull() {
        return loadUnchecked();
    }

    /** The encodable's ASN.1 object, under the name the sequences call. */
    default AsnObject toPrimitive() {
        return toDerObject();
    }

    default AsnObject loadUnchecked() {
        return get();
    }

    /** The step under the name ResponseSupplier gives it. */
    default AsnObject get() {
        throw new IllegalStateException(getClass().getName() + " gives no ASN.1 object");
    }
}
