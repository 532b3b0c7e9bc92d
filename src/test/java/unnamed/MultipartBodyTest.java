/*
 * Checks that a multipart body writes exactly the byte count it declares, and that it frames each
 * part with the boundary and CRLF separators. It also checks that quotes in a file name come out
 * as %22 and that one part of unknown length makes the whole body's length unknown. A request
 * built from a map of named parts must get a multipart/form-data body. The text helper builds
 * in-memory sources that report their UTF-8 byte count as their length.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;

public class MultipartBodyTest {

    private static RequestBodySource text(final String type, final String text) {
        // The text is encoded once, so the declared length and the written bytes come from the
        // same array. "Évening news" is 12 characters, but É takes two UTF-8 bytes, so the length
        // is 13.
        final byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        return new RequestBodySource() {
            @Override
            public String getContentType() {
                return type;
            }

            @Override
            public long getContentLength() {
                return bytes.length;
            }

            @Override
            public void writeTo(OutputStream sink) throws IOException {
                sink.write(bytes);
            }
        };
    }

    @Test
    public void formBodyWritesItsDeclaredLengthWithQuotedNames() throws IOException {
        // The title part has no file name or type, so only its Content-Disposition line is
        // expected. The file name holds double quotes, which the assertion below expects as %22.
        MultipartBody body = new MultipartBody("b0undary", Arrays.asList(
                new MultipartPart("title", null, null, text(null, "Évening news")),
                new MultipartPart("file", "rec\"1\".ts", "video/mp2t", text("video/mp2t", "TSDATA"))));

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        body.writeTo(out);
        // The output is decoded as UTF-8 so that É compares as one character in the expected
        // strings.
        String written = out.toString("UTF-8");

        assertEquals("multipart/form-data; boundary=b0undary", body.getContentType());
        // The non-ASCII É makes a character count differ from a byte count, so any header or text
        // measured in characters would break this equality.
        assertEquals(body.getContentLength(), out.size());
        assertTrue(written.startsWith("--b0undary\r\nContent-Disposition: form-data; name=\"title\"\r\n\r\nÉvening news\r\n"));
        assertTrue(written.contains("name=\"file\"; filename=\"rec%221%22.ts\"\r\nContent-Type: video/mp2t\r\n\r\nTSDATA\r\n"));
        // The closing delimiter is the boundary followed by two dashes, with no CRLF after it.
        assertTrue(written.endsWith("--b0undary--"));
    }

    /** A POST built from a map of named parts is sent as form data. */
    @Test
    public void postFromPartsIsFormData() {
        okhttp3.Request.Builder request = new okhttp3.Request.Builder().url("http://127.0.0.1/");
        // The two null arguments leave only the map of parts. Only the media type before the
        // semicolon is compared, since the part after it carries the boundary.
        new RequestBodyFactory(null, null, java.util.Collections.singletonMap("name", "value")).invoke(request);
        assertEquals("multipart/form-data", request.build().body().contentType().toString().split(";")[0]);
    }

    @Test
    public void unknownPartLengthMakesTheBodyLengthUnknown() {
        RequestBodySource streamed = new RequestBodySource() {
            @Override
            public String getContentType() {
                return "application/octet-stream";
            }

            @Override
            public long getContentLength() {
                // -1 stands for an unknown length, and the assertion below expects it to pass to
                // the whole body rather than be added in.
                return -1L;
            }

            @Override
            public void writeTo(OutputStream sink) {
            }
        };
        MultipartBody body = new MultipartBody("x", Arrays.asList(new MultipartPart("a", null, null, streamed)));
        assertEquals(-1L, body.getContentLength());
    }
}
