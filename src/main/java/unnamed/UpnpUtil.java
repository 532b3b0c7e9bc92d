/*
 * Talks to UPnP services over SOAP and reads their replies. invokeAction builds an envelope for
 * one action, escaping values with escapeXml, and posts it to the service's control URL. It
 * returns the raw body of a 2xx reply; for other replies it reads errorCode and errorDescription
 * with extractTag and throws UpnpException, falling back to IOException. extractTag pulls the text
 * of the first matching element by regex, while splitWords and parseCaps turn free text and a
 * comma-separated capability list into a short word list and Caps flags.
 */
package unnamed;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class UpnpUtil {

    /**
     * Returns the trimmed text of the first element named tagName, or null if none matches.
     * Attributes after the name are allowed, the lazy group stops at the first closing tag, and
     * self-closing elements never match.
     */
    public static String extractTag(String xml, String tagName) {
        // Matches <tag>...</tag> with an optional namespace prefix on either side
        Matcher matcher = Pattern.compile(Strings2.concat("<(?:[\\w.-]+:)?", tagName, "(?:\\s[^>]*)?>(.*?)</(?:[\\w.-]+:)?", tagName,
                "\\s*>"), Pattern.DOTALL).matcher(xml);
        if (!matcher.find(0)) {
            return null;
        }
        String escaped = StringExt.trim(matcher.group(1)).toString();
        // Trimming comes first, so surrounding whitespace does not hide a CDATA section.
        // "<![CDATA[" is 9 characters and "]]>" is 3, so "<![CDATA[x]]>" of length 13 becomes
        // substring(9, 10), "x".
        if (!StringExt.startsWith(escaped, "<![CDATA[", false) || !StringExt.endsWith(escaped, "]]>", false)) {
            if (escaped.indexOf('&') < 0) {
                return escaped;
            }
            // Named, decimal and hex references (such as &amp; or &#x26;) are matched and passed
            // to the replacer; CDATA content above is returned without this decoding.
            return new PatternHolder2("&(#x?[0-9a-fA-F]+|[a-zA-Z]+);").replace(escaped, new SwitchedLambda(8));
        }
        // Strip the CDATA wrapper
        return escaped.substring(9, escaped.length() - 3);
    }

    /**
     * Returns at most six distinct words. E.g. "The.Matrix_1999 - A" splits into The, Matrix, 1999
     * and A; A is dropped because longer words exist, giving [The, Matrix, 1999].
     */
    public static List<String> splitWords(String text) {
        Iterable split = new PatternHolder2("[\\s._\\-]+").split(0, text);
        ArrayList destination = new ArrayList<>(IterableUtils.sizeOrDefault(split, 10));
        Iterator iterator = split.iterator();
        while (iterator.hasNext()) {
            String str = (String) iterator.next();
            int lengthMinus1 = str.length() - 1;
            int i = 0;
            boolean z = false;
            // Trim characters that are not letters or digits from both ends
            while (i <= lengthMinus1) {
                // Scans forward until a letter or digit is found, then backward from the end. For
                // "(abc)!" i stops at 1 and lengthMinus1 at 3, giving "abc"; for "!!" i ends at 2,
                // past lengthMinus1, giving an empty string that is filtered out below.
                boolean isLetterOrDigit = Character.isLetterOrDigit(str.charAt(!z ? i : lengthMinus1));
                if (!z) {
                    if (isLetterOrDigit) {
                        z = true;
                    } else {
                        i++;
                    }
                } else if (isLetterOrDigit) {
                    break;
                } else {
                    lengthMinus1--;
                }
            }
            destination.add(str.subSequence(i, lengthMinus1 + 1).toString());
        }
        ArrayList nonEmpty = new ArrayList<>();
        for (Object word : destination) {
            if (((String) word).length() > 0) {
                nonEmpty.add(word);
            }
        }
        ArrayList longWords = new ArrayList<>();
        for (Object word : nonEmpty) {
            if (((String) word).length() > 1) {
                longWords.add(word);
            }
        }
        // Prefer words longer than one character when there are any
        if (!longWords.isEmpty()) {
            nonEmpty = longWords;
        }
        HashSet seen = new HashSet<>();
        ArrayList destination2 = new ArrayList();
        for (Object word : nonEmpty) {
            // Duplicates are compared in lower case with Locale.ROOT, and the first spelling seen
            // is kept in its original position.
            if (seen.add(((String) word).toLowerCase(Locale.ROOT))) {
                destination2.add(word);
            }
        }
        return CollectionUtils.take(destination2, 6);
    }

    /**
     * The action name str and the argument names go into the envelope unescaped, while values and
     * the service type go through escapeXml; arguments appear in the map's iteration order.
     */
    public static String invokeAction(UpnpService upnpService, String str, Map<String, String> map) throws IOException {
        String serviceType = upnpService.serviceType;
        StringBuilder builder = new StringBuilder(512);
        builder.append("<?xml version=\"1.0\" encoding=\"utf-8\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body><u:");
        builder.append(str);
        builder.append(" xmlns:u=\"");
        builder.append(escapeXml(serviceType));
        builder.append("\">");
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String str4 = entry.getKey();
            String str5 = entry.getValue();
            builder.append('<');
            builder.append(str4);
            builder.append('>');
            builder.append(escapeXml(str5));
            builder.append("</");
            builder.append(str4);
            builder.append('>');
        }
        String envelope = builder.append("</u:").append(str).append("></s:Body></s:Envelope>").toString();
        Charset charset = Charsets.UTF_8;
        // Fixed-length streaming is given the UTF-8 byte count, which differs from the character
        // count when values contain non-ASCII text.
        byte[] bytes = envelope.getBytes(charset);
        HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(upnpService.controlUrl).openConnection();
        try {
            // Timeouts are in milliseconds: 2 seconds to connect, 8 seconds to read.
            httpURLConnection.setConnectTimeout(2000);
            httpURLConnection.setReadTimeout(8000);
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setUseCaches(false);
            httpURLConnection.setRequestProperty("Content-Type", "text/xml; charset=\"utf-8\"");
            httpURLConnection.setRequestProperty("SOAPACTION", "\"" + serviceType + "#" + str + "\"");
            httpURLConnection.setRequestProperty("Connection", "close");
            httpURLConnection.setFixedLengthStreamingMode(bytes.length);
            OutputStream outputStream = httpURLConnection.getOutputStream();
            try {
                outputStream.write(bytes);
                UnitObject unitObject = UnitObject.instance;
            } catch (Throwable e) {
                // closeFinally closes the stream while keeping the write failure as the exception
                // that propagates.
                CloseableKt.closeFinally(outputStream, e);
                throw e;
            }
            outputStream.close();
            int responseCode = httpURLConnection.getResponseCode();
            // For a non-2xx code the error stream is read; it may be null, which leaves the body
            // empty.
            InputStream inputStream = 200 <= responseCode && responseCode < 300
                    ? httpURLConnection.getInputStream()
                    : httpURLConnection.getErrorStream();
            String str7 = "";
            if (inputStream != null) {
                try {
                    str7 = new String(ByteStreamsKt.readBytes(inputStream), charset);
                } catch (Throwable e) {
                    CloseableKt.closeFinally(inputStream, e);
                    throw e;
                }
                inputStream.close();
            }
            if (200 <= responseCode && responseCode < 300) {
                return str7;
            }
            // E.g. a 500 reply containing <errorCode>401</errorCode> and no description throws
            // UpnpException(401, "UPnP error 401"); a missing or non-numeric code gives
            // IOException("HTTP 500").
            String tag = extractTag(str7, "errorCode");
            if (tag != null) {
                Integer parseIntOrNull = NumberParser.parseIntOrNull(10, StringExt.trim(tag).toString());
                if (parseIntOrNull != null) {
                    int intValue = parseIntOrNull;
                    String descriptionTag = extractTag(str7, "errorDescription");
                    throw new UpnpException(intValue, descriptionTag == null ? "UPnP error " + intValue : descriptionTag);
                }
            }
            throw new IOException("HTTP " + responseCode);
        } finally {
            // This runs after the successful return and after every exception, so the connection
            // is released either way.
            httpURLConnection.disconnect();
        }
    }

    /**
     * The & replacement must come first; if it ran last, "a<b" would become "a&lt;b" and then
     * "a&amp;lt;b".
     */
    public static String escapeXml(String name) {
        return StringExt.replace(StringExt.replace(StringExt.replace(StringExt.replace(name, "&", "&amp;", false), "<", "&lt;", false), ">", "&gt;", false), "\"", "&quot;", false);
    }

    /**
     * A null or empty value gives Caps(false, false). An exact "*" entry sets both flags, and the
     * other names match ignoring case, so "DC:Title, res@size" gives Caps(true, false).
     */
    public static Caps parseCaps(String value) {
        String value2 = value != null ? value : "";
        Iterable split = StringExt.split(value2, new char[]{','}, 0, 6);
        ArrayList arrayList = new ArrayList(IterableUtils.sizeOrDefault(split, 10));
        Iterator iterator = split.iterator();
        while (iterator.hasNext()) {
            String str = (String) iterator.next();
            arrayList.add(StringExt.trim(str).toString());
        }
        ArrayList fields = new ArrayList();
        for (Object field : arrayList) {
            if (((String) field).length() > 0) {
                fields.add(field);
            }
        }
        boolean z = fields.contains("*");
        boolean title = z;
        if (!title) {
            for (Object field : fields) {
                if (StringExt.equalsIgnoreCase((String) field, "dc:title")) {
                    title = true;
                    break;
                }
            }
        }
        boolean upnpClass = z;
        if (!upnpClass) {
            for (Object field : fields) {
                if (StringExt.equalsIgnoreCase((String) field, "upnp:class")) {
                    upnpClass = true;
                    break;
                }
            }
        }
        return new Caps(title, upnpClass);
    }

    /**
     * Records whether title and class are supported; equals and hashCode use only these two flags,
     * so equal values hash alike.
     */
    public static final class Caps {
        public final boolean title;
        public final boolean upnpClass;

        public Caps(boolean title, boolean upnpClass) {
            this.title = title;
            this.upnpClass = upnpClass;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Caps)) {
                return false;
            }
            Caps caps = (Caps) obj;
            return this.title == caps.title && this.upnpClass == caps.upnpClass;
        }

        @Override
        public final int hashCode() {
            return Boolean.hashCode(this.upnpClass) + Boolean.hashCode(this.title) * 31;
        }

        @Override
        public final String toString() {
            return "Caps(title=" + this.title + ", upnpClass=" + this.upnpClass + ')';
        }
    }
}
