package unnamed;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * License request settings parsed from a playlist's license option: server URL, an optional body
 * template (the key request payload is inserted at its placeholder), an optional response path
 * that picks the license out of a JSON answer, and extra request headers.
 */
public final class HttpRequestConfig {
    /** Response path: dot separated JSON names with optional [index] steps, e.g. "data.licenses[0]". */
    public static final Pattern responsePattern =
            Pattern.compile("(?:[A-Za-z_$][\\w$-]*(?:\\.[A-Za-z_$][\\w$-]*|\\[\\d+])*)?");
    /** A body of name=value pairs joined by '&' is sent as a form. */
    public static final Pattern formPattern = Pattern.compile("^[\\w.~%-]+=[^&]*(?:&[\\w.~%-]+=[^&]*)*$");
    /** Line breaks and tabs of the body template around the payload are dropped. */
    public static final Pattern stripPattern = Pattern.compile("[\\r\\n\\t]");
    private static final Pattern pathStep = Pattern.compile("([^.\\[\\]]+)|\\[(\\d+)]");

    public final String url;
    public final String body;
    public final String response;
    public final Map<String, String> headers;

    public HttpRequestConfig(String url, String body, String response, Map<String, String> headers) {
        this.url = url;
        this.body = body;
        this.response = response;
        this.headers = headers;
    }

    /**
     * The license inside a JSON answer at the response path: a string value is base64-decoded
     * (taken as UTF-8 text if it is not base64), an object or array is returned as its JSON text.
     * Null if the answer is not JSON or the path leads nowhere.
     */
    public static byte[] transformResponse(String path, byte[] answer) throws JSONException {
        Object node = new JSONTokener(new String(answer, StandardCharsets.UTF_8)).nextValue();
        Matcher m = pathStep.matcher(path);
        while (m.find() && node != null) {
            if (m.group(1) != null) {
                node = node instanceof JSONObject ? ((JSONObject) node).opt(m.group(1)) : null;
            } else {
                node = node instanceof JSONArray ? ((JSONArray) node).opt(Integer.parseInt(m.group(2))) : null;
            }
        }
        if (node instanceof JSONObject || node instanceof JSONArray) {
            return node.toString().getBytes(StandardCharsets.UTF_8);
        }
        if (node instanceof String) {
            String text = (String) node;
            try {
                return Base64.decode(text, Base64.DEFAULT);
            } catch (IllegalArgumentException e) {
                return text.getBytes(StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    public static final class Codec {
        private Codec() {
        }

        /**
         * True when the body template starts with a re-encoding flag: 'B' (base64 the finished
         * body) or 'b' (send it as Latin-1 text), followed by a non-alphanumeric character so
         * that ordinary bodies starting with those letters are not taken as flagged.
         */
        public static boolean hasPrefix(String body) {
            if (body == null || body.length() < 2) {
                return false;
            }
            char flag = body.charAt(0);
            return (flag == 'B' || flag == 'b') && !Character.isLetterOrDigit(body.charAt(1));
        }

        /** Base64 of the bytes a Latin-1 string stands for. */
        public static String encode(String latin1) {
            return Base64.encodeToString(latin1.getBytes(StandardCharsets.ISO_8859_1), Base64.NO_WRAP);
        }

        /** Decodes %XX escapes (UTF-8); '+' stays as it is. Null if an escape is malformed. */
        public static String percentDecode(String text) {
            ByteArrayOutputStream out = new ByteArrayOutputStream(text.length());
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                if (c == '%') {
                    if (i + 2 >= text.length()) {
                        return null;
                    }
                    int hi = Character.digit(text.charAt(i + 1), 16);
                    int lo = Character.digit(text.charAt(i + 2), 16);
                    if (hi < 0 || lo < 0) {
                        return null;
                    }
                    out.write((hi << 4) | lo);
                    i += 2;
                } else {
                    byte[] b = String.valueOf(c).getBytes(StandardCharsets.UTF_8);
                    if (Character.isHighSurrogate(c) && i + 1 < text.length()) {
                        b = text.substring(i, i + 2).getBytes(StandardCharsets.UTF_8);
                        i++;
                    }
                    out.write(b, 0, b.length);
                }
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
