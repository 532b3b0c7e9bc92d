/*
 * Holds one form-data part: its body source and its header lines, built once in the constructor.
 */
package unnamed;

public final class MultipartPart {
    public final String headers;
    public final RequestBodySource body;

    /**
     * str is the field name and str2 an optional filename, both quoted by MultipartFormat. A
     * non-null str3 adds a Content-Type line, and each line ends with CRLF.
     */
    public MultipartPart(String str, String str2, String str3, RequestBodySource requestBodySource) {
        this.body = requestBodySource;
        StringBuilder sb = new StringBuilder();
        sb.append("Content-Disposition: form-data; name=");
        MultipartFormat.appendQuoted(sb, str);
        if (str2 != null) {
            sb.append("; filename=");
            MultipartFormat.appendQuoted(sb, str2);
        }
        sb.append("\r\n");
        if (str3 != null) {
            sb.append("Content-Type: ");
            sb.append(str3);
            sb.append("\r\n");
        }
        this.headers = sb.toString();
    }
}
