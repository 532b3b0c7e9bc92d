/*
 * Collects multipart parts in insertion order, then freezes them into a MultipartBody under a
 * newly generated boundary.
 */
package unnamed;

import java.util.ArrayList;

public final class MultipartBodyBuilder {
    public final ArrayList parts = new ArrayList();

    public final void addPart(String str, String str2, RequestBodySource requestBodySource) {
        this.parts.add(new MultipartPart(str, str2, requestBodySource.getContentType(), requestBodySource));
    }

    /**
     * Encodes the text as UTF-8 with type text/plain and leaves the part's second and third fields
     * null.
     */
    public final void addTextPart(String str, String str2) {
        this.parts.add(new MultipartPart(str, null, null, new ByteArrayContent("text/plain", str2.getBytes(Charsets.UTF_8))));
    }

    public final MultipartBody build() {
        // a random boundary, so no part's content is likely to contain it
        String format = String.format("%016x", java.util.concurrent.ThreadLocalRandom.current().nextLong());
        return new MultipartBody(format, ListUtils.toList(this.parts));
    }
}
