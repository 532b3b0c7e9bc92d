/*
 * Stores HTTP headers in insertion order, keyed by lowercase name, while each Header keeps the
 * name and value as written. The copy constructor rebuilds every Header, so changing a Header in
 * one map does not affect the other. getHeader lowercases the name it is given before the lookup,
 * so it finds entries only if their keys were stored in lowercase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class HeaderMap2 {
    /**
     * Insertion order is kept, and it sets the order in which toString writes the headers.
     */
    public final LinkedHashMap<String, Header> headers = new LinkedHashMap<>();

    public HeaderMap2() {
    }

    public HeaderMap2(HeaderMap2 headerMap2) {
        LinkedHashMap<String, Header> linkedHashMap = headerMap2.headers;
        ArrayList arrayList = new ArrayList(IterableUtils.sizeOrDefault(linkedHashMap.entrySet(), 10));
        for (Object obj : linkedHashMap.entrySet()) {
            Map.Entry entry = (Map.Entry) obj;
            // Keys are reused but each Header is a new object with the same name and value, so the
            // copy shares no mutable Header with the source.
            arrayList.add(new KotlinPair(entry.getKey(), new Header(((Header) entry.getValue()).name, ((Header) entry.getValue()).value)));
        }
        Map map = MapUtils.toMap(arrayList);
        LinkedHashMap<String, Header> linkedHashMap2 = this.headers;
        linkedHashMap2.clear();
        linkedHashMap2.putAll(map);
    }

    public final String getHeader(String str) {
        // Locale.US keeps lowercasing the same on every device locale; for example "Content-Type"
        // looks up the key "content-type".
        String lowerCase = str.toLowerCase(Locale.US);
        Header header = this.headers.get(lowerCase);
        if (header != null) {
            return header.value;
        }
        return null;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        Iterator<Header> it = this.headers.values().iterator();
        while (it.hasNext()) {
            Header next = it.next();
            sb.append(next.name);
            sb.append(": ");
            sb.append(next.value);
            // Every header, including the last, ends with CRLF, so non-empty output ends in
            // "\r\n"; an empty map gives "".
            sb.append("\r\n");
        }
        return sb.toString();
    }

    public static final class Marker {
    }

    /**
     * A mutable name/value pair; equality compares both fields and accepts nulls.
     */
    public static final class Header {
        public String name;
        public String value;

        public Header(String str, String str2) {
            this.name = str;
            this.value = str2;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Header)) {
                return false;
            }
            return Objects2.equal(this.name, ((Header) obj).name) && Objects2.equal(this.value, ((Header) obj).value);
        }

        @Override
        public final int hashCode() {
            // A null name or value makes this throw NullPointerException.
            return this.value.hashCode() + this.name.hashCode();
        }

        @Override
        public final String toString() {
            return this.name + ": " + this.value;
        }
    }
}
