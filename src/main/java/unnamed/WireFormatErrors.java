package unnamed;

/** The parse errors of the protocol buffer wire format. */
public final class WireFormatErrors {
    private WireFormatErrors() {
    }

    public static void invalidWireType() throws InvalidProtocolBufferException {
        throw new InvalidProtocolBufferException("Protocol message tag had invalid wire type.");
    }
}
