package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** The fixed bytes of a multipart/form-data body and the text helpers its parts use. */
public final class MultipartFormat {
    public static final byte[] dashes = {'-', '-'};
    public static final byte[] lineBreak = {'\r', '\n'};

    private MultipartFormat() {
    }

    /** The length of text in UTF-8, as written by writeText. */
    public static long byteLength(String text) {
        return text.getBytes(StandardCharsets.UTF_8).length;
    }

    public static void writeText(OutputStream sink, String text) throws IOException {
        sink.write(text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Appends text as a quoted header parameter; quotes and line breaks are percent-encoded so
     * they can't end the value or the header.
     */
    public static void appendQuoted(StringBuilder sb, String text) {
        sb.append('"');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\n') {
                sb.append("%0A");
            } else if (c == '\r') {
                sb.append("%0D");
            } else if (c == '"') {
                sb.append("%22");
            } else {
                sb.append(c);
            }
        }
        sb.append('"');
    }
}
