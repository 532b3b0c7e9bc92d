package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class MultipartBodyBuilder {
    public final ArrayList parts = new ArrayList();

    public final void addPart(String str, String str2, RequestBodySource requestBodySource) {
        this.parts.add(new MultipartPart(str, str2, requestBodySource.contentType(), requestBodySource));
    }

    public final void addTextPart(String str, String str2) {
        this.parts.add(new MultipartPart(str, null, null, new ByteArrayContent("text/plain", str2.getBytes(Charsets.UTF_8))));
    }

    public final MultipartBody build() {
        Dispatchers.INSTANCE.getClass();
        String format = String.format("", Arrays.copyOf(new Object[]{Long.valueOf(Dispatchers.generator.nextLong())}, 1));
        return new MultipartBody(format, ListUtils.toList(this.parts));
    }
}
