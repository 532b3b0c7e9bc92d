package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * A domain name held as its dotted text without the trailing dot. Labels count from the root,
 * so suffix(n) and labelAt(n) keep the last n labels ("www.example.com" with n = 2 gives
 * "example.com").
 */
public final class DnsName {
    public static final DnsName ROOT = new DnsName("");

    /** The name as written by the caller, trailing dot removed. */
    public final String text;
    /** The lower-cased form that equality, ordering and suffix tests use. */
    public final String value;
    private final String[] labels;

    public DnsName(String name) {
        String trimmed = name == null ? "" : name.trim();
        if (trimmed.endsWith(".")) {
            trimmed = trimmed.substring(0, trimmed.length() - 1);
        }
        this.text = trimmed;
        this.value = trimmed.toLowerCase(Locale.ROOT);
        this.labels = this.value.isEmpty() ? new String[0] : this.value.split("\\.");
    }

    public static DnsName from(String name) {
        return new DnsName(name);
    }

    public boolean isRoot() {
        return labels.length == 0;
    }

    public int labelCount() {
        return labels.length;
    }

    /** The name made of the last count labels; the root for 0, this name when count covers all. */
    public DnsName suffix(int count) {
        if (count < 0 || count > labels.length) {
            throw new IllegalArgumentException("Label count " + count + " out of range for " + value);
        }
        if (count == labels.length) {
            return this;
        }
        if (count == 0) {
            return ROOT;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = labels.length - count; i < labels.length; i++) {
            if (sb.length() > 0) {
                sb.append('.');
            }
            sb.append(labels[i]);
        }
        return new DnsName(sb.toString());
    }

    /** Same as suffix: the name cut down to its last count labels. */
    public DnsName labelAt(int count) {
        return suffix(count);
    }

    /** True if this name ends with the other one at a label boundary (every name ends with the root). */
    public boolean hasSuffix(DnsName other) {
        if (other.isRoot()) {
            return true;
        }
        return value.equals(other.value) || value.endsWith("." + other.value);
    }

    /** Writes the name in DNS wire format: length-prefixed labels ending with a zero byte. */
    public void writeToStream(DataOutputStream out) throws IOException {
        for (String label : labels) {
            byte[] bytes = label.getBytes(StandardCharsets.US_ASCII);
            out.writeByte(bytes.length);
            out.write(bytes);
        }
        out.writeByte(0);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DnsName && ((DnsName) other).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return isRoot() ? "." : text;
    }
}
