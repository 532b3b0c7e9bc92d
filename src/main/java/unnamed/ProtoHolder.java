package unnamed;

/**
 * The ad SDK's app signal message that its attestation service answers (ResultFetcher,
 * SharedUtils.awaitResult) and that SignatureChecker reads: a string value that may be absent
 * (KeyValueWriter sets "E" when none could be read).
 */
public final class ProtoHolder {
    private String value;

    public boolean isPresent() {
        return value != null;
    }

    public String getValue() {
        return value == null ? "" : value;
    }

    public static void setValue(ProtoHolder holder, String value) {
        holder.value = value;
    }
}
