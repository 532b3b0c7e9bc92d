/*
 * Sets a POST body on the okhttp Request.Builder it is given, choosing from its three captured
 * fields. Non-null text wins and is encoded as a typed byte body. Otherwise a non-null parts map
 * becomes a multipart form, and with neither, an empty body typed as multipart/mixed is sent. It
 * returns UnitObject.instance, so it fits as a builder configuration callback.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public final class RequestBodyFactory implements Callback1 {
    public final String text;
    public final String mediaType;
    public final Map parts;

    public RequestBodyFactory(String str, String str2, Map map) {
        this.text = str;
        this.mediaType = str2;
        this.parts = map;
    }

    @Override
    public final Object invoke(Object obj) {
        okhttp3.Request.Builder httpRequestBuilder = (okhttp3.Request.Builder) obj;
        String str = this.text;
        okhttp3.MediaType withCharsetType = null;
        okhttp3.RequestBody requestBody;
        if (str != null) {
            // MediaType.get throws IllegalArgumentException for an unparsable type and this call
            // is not guarded, so mediaType must be valid whenever text is set.
            okhttp3.MediaType create = okhttp3.MediaType.get(this.mediaType);
            Charset charset = TextCharsets.UTF_8;
            Charset declared = create.charset(null);
            // With no charset in the type, the text is sent as UTF-8 and the type is rewritten to
            // say so; for example, application/json becomes application/json; charset=utf-8. A
            // type such as text/plain; charset=ISO-8859-1 keeps its own charset for the encoding.
            if (declared == null) {
                String withCharset = create + "; charset=utf-8";
                try {
                    withCharsetType = okhttp3.MediaType.get(withCharset);
                } catch (IllegalArgumentException unused) {
                    // an unparsable type leaves the body without a content type
                }
                create = withCharsetType;
            } else {
                charset = declared;
            }
            byte[] bytes = str.getBytes(charset);
            int length = bytes.length;
            // Offset 0 with a count equal to the array length is always within bounds, so this
            // check passes.
            Checks.checkOffsetAndCount(bytes.length, 0L, length);
            requestBody = new PayloadChunk(create, length, bytes);
        } else {
            Map map = this.parts;
            if (map != null) {
                okhttp3.MultipartBody.Builder builder = new okhttp3.MultipartBody.Builder();
                builder.setType(okhttp3.MultipartBody.FORM);
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    // Keys and values are cast to String, so any other entry type fails with
                    // ClassCastException.
                    builder.addFormDataPart((String) entry.getKey(), (String) entry.getValue());
                }
                // build() fails with "Multipart body must have at least one part." when there is none
                requestBody = builder.build();
            } else {
                // The no-content case applies the same charset rule as the text case, here to
                // multipart/mixed.
                okhttp3.MediaType media_type10 = okhttp3.MultipartBody.MIXED;
                Charset charset2 = TextCharsets.UTF_8;
                if (media_type10 != null) {
                    Charset declared = media_type10.charset(null);
                    if (declared == null) {
                        String withCharset = media_type10 + "; charset=utf-8";
                        try {
                            withCharsetType = okhttp3.MediaType.get(withCharset);
                        } catch (IllegalArgumentException unused) {
                            // an unparsable type leaves the body without a content type
                        }
                        media_type10 = withCharsetType;
                    } else {
                        charset2 = declared;
                    }
                }
                byte[] bytes2 = "".getBytes(charset2);
                int length2 = bytes2.length;
                Checks.checkOffsetAndCount(bytes2.length, 0L, length2);
                requestBody = new PayloadChunk(media_type10, length2, bytes2);
            }
        }
        // POST is set last and replaces whatever method the builder had.
        httpRequestBuilder.method("POST", requestBody);
        return UnitObject.instance;
    }
}
