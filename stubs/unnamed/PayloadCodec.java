package unnamed;

/**
 * Stand-in for the string de-obfuscator's payload step: SettingsLabelResolver kind 23 wraps a
 * hidden value (Constants.current()) before EncodingTables.convert reads it. Nothing is decoded:
 * the hidden value passes through under its own name.
 */
public final class PayloadCodec {
    public static final CodecSpec DEFAULT = new CodecSpec();

    private PayloadCodec() {
    }

    public static String wrap(String payload) {
        return payload;
    }
}
