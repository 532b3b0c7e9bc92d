/*
 * Serializes a list of parts as a multipart/form-data request body and works out its total byte
 * length in advance. Each part's headers and body sit between delimiters made of the dash bytes
 * and the boundary text. The body ends with a closing delimiter, and a length of -1 reports an
 * unknown size.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

public final class MultipartBody implements RequestBodySource {
    /**
     * Either the exact byte count that writeTo emits, or -1 when any part's body reports a
     * negative length.
     */
    public final long contentLength;
    public final String contentType;
    public final String boundary;
    public final List<MultipartPart> parts;

    public MultipartBody(String str, List<MultipartPart> list) {
        this.boundary = str;
        this.parts = list;
        // The header value carries the same boundary string that writeTo places between parts.
        this.contentType = "multipart/form-data; boundary=".concat(str);
        // the total length is unknown as soon as one part has an unknown length
        boolean unknownLength = false;
        for (MultipartPart part : list) {
            if (part.body.getContentLength() < 0L) {
                unknownLength = true;
                break;
            }
        }
        if (unknownLength) {
            this.contentLength = -1L;
            return;
        }
        // Starts from one delimiter-sized term for the closing delimiter; with no parts, the
        // length is this term alone.
        long length = (long) MultipartFormat.dashes.length + MultipartFormat.byteLength(this.boundary) + MultipartFormat.lineBreak.length;
        for (MultipartPart s : this.parts) {
            // Each part adds its opening delimiter line, then its headers, a blank-line break, the
            // body and a trailing break, in the same order writeTo writes them. For example, with
            // 2-byte dashes and line breaks, a 3-byte boundary, 20 header bytes and a 100-byte
            // body give 7 + 7 + 20 + 2 + 100 + 2 = 138.
            long length2 = length + MultipartFormat.dashes.length + MultipartFormat.byteLength(this.boundary) + MultipartFormat.lineBreak.length;
            RequestBodySource body = s.body;
            long length3 = body.getContentLength() < 0L ? -1L : MultipartFormat.byteLength(s.headers) + MultipartFormat.lineBreak.length + body.getContentLength() + MultipartFormat.lineBreak.length;
            length = length2 + length3;
        }
        this.contentLength = length;
    }

    @Override
    public final void writeTo(OutputStream sink) throws IOException {
        for (MultipartPart part : this.parts) {
            sink.write(MultipartFormat.dashes);
            MultipartFormat.writeText(sink, boundary);
            sink.write(MultipartFormat.lineBreak);
            MultipartFormat.writeText(sink, part.headers);
            sink.write(MultipartFormat.lineBreak);
            part.body.writeTo(sink);
            sink.write(MultipartFormat.lineBreak);
        }
        // The closing delimiter ends with dashes rather than a line break, which marks the end of
        // the body.
        sink.write(MultipartFormat.dashes);
        MultipartFormat.writeText(sink, boundary);
        sink.write(MultipartFormat.dashes);
    }

    @Override
    public final String getContentType() {
        return contentType;
    }

    @Override
    public final long getContentLength() {
        return contentLength;
    }
}
