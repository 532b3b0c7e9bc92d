package unnamed;

/** An encoded payload (TaskResultMapper's Base64 timing report, "" for none) and the version of its encoding. */
public final class EncodedPayload {
    public final String value;
    public final int version;

    public EncodedPayload(String value, int version) {
        this.value = value;
        this.version = version;
    }
}
