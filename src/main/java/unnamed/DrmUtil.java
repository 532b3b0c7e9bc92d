package unnamed;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helpers for the DRM options of a playlist item: ClearKey keys given inline (a JWK set, or
 * hex "keyId:key" pairs), and key ids given as hex, UUID or base64 text.
 */
public final class DrmUtil {
    /** One 128-bit key or key id written as 32 hex digits. */
    public static final Pattern keyPattern = Pattern.compile("(?<![0-9A-Fa-f])[0-9A-Fa-f]{32}(?![0-9A-Fa-f])");
    private static final Pattern separators = Pattern.compile("[,;\\s]+");

    private DrmUtil() {
    }

    public static boolean matchesKeyPattern(String text) {
        return text != null && keyPattern.matcher(text).find();
    }

    /** Bytes of a hex string (dashes of the UUID form are ignored), or null if it is not hex. */
    public static byte[] parseHex(String text) {
        if (text == null) {
            return null;
        }
        String hex = text.trim().replace("-", "");
        if (hex.isEmpty() || hex.length() % 2 != 0) {
            return null;
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int hi = Character.digit(hex.charAt(2 * i), 16);
            int lo = Character.digit(hex.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                return null;
            }
            out[i] = (byte) ((hi << 4) | lo);
        }
        return out;
    }

    /** A 16-byte key or key id as hex (or UUID) text, else as base64 (URL-safe or plain); null if neither. */
    public static byte[] decodeKey(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        String trimmed = text.trim();
        // 16-byte keys are 32 hex digits; 22-24 base64 characters could also pass as hex otherwise
        byte[] hex = trimmed.replace("-", "").length() == 32 ? parseHex(trimmed) : null;
        if (hex != null) {
            return hex;
        }
        try {
            return Base64.decode(trimmed, Base64.URL_SAFE | Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            try {
                return Base64.decode(trimmed, Base64.DEFAULT);
            } catch (IllegalArgumentException e2) {
                return null;
            }
        }
    }

    /**
     * Key ids of a key-id option ("id1,id2", or "keyId:key" pairs whose ids are taken), in UUID
     * form; entries that are not 16 bytes long are skipped.
     */
    public static List<String> keyIdList(String option) {
        ArrayList<String> ids = new ArrayList<>();
        if (option == null) {
            return ids;
        }
        for (String token : separators.split(option.trim())) {
            int colon = token.indexOf(':');
            String id = colon >= 0 ? token.substring(0, colon) : token;
            byte[] bytes = decodeKey(id);
            if (bytes != null && bytes.length == 16) {
                ByteBuffer buf = ByteBuffer.wrap(bytes);
                String uuid = new UUID(buf.getLong(), buf.getLong()).toString();
                if (!ids.contains(uuid)) {
                    ids.add(uuid);
                }
            }
        }
        return ids;
    }

    /**
     * Key ids a ClearKey license request asks for: those of the key-id option, the ids of inline
     * "keyId:key" pairs, and ids already known from an inline JWK set; each once, in that order.
     */
    public static List<UUID> keyRequests(String keyOption, String keyIdOption, Collection<?> knownKeyIds) {
        LinkedHashSet<UUID> ids = new LinkedHashSet<>();
        for (String id : keyIdList(keyIdOption)) {
            ids.add(UUID.fromString(id));
        }
        if (keyOption != null && keyOption.indexOf(':') >= 0 && !keyOption.trim().startsWith("{")) {
            for (String id : keyIdList(keyOption)) {
                ids.add(UUID.fromString(id));
            }
        }
        for (Object known : knownKeyIds) {
            if (known instanceof UUID) {
                ids.add((UUID) known);
            }
        }
        return new ArrayList<>(ids);
    }

    public static String firstKeyId(String option) {
        List<String> ids = keyIdList(option);
        return ids.isEmpty() ? null : ids.get(0);
    }

    /**
     * The ClearKey license (a JWK set as UTF-8 JSON) that the DRM options carry inline: the key
     * option first, then the license option unless it is a server URL. Null when neither holds keys,
     * so the license is fetched from the server.
     */
    public static byte[] loadKeyData(String keyOption, String licenseOption) {
        byte[] data = inlineKeys(keyOption);
        if (data == null && licenseOption != null && !licenseOption.contains("://")) {
            data = inlineKeys(licenseOption);
        }
        return data;
    }

    private static byte[] inlineKeys(String option) {
        if (option == null) {
            return null;
        }
        String text = option.trim();
        if (text.startsWith("{") && text.endsWith("}")) {
            try {
                return new JSONObject(text).has("keys") ? text.getBytes(StandardCharsets.UTF_8) : null;
            } catch (JSONException e) {
                return null;
            }
        }
        List<byte[]> parts = new ArrayList<>();
        if (text.indexOf(':') >= 0) {
            // "keyId:key" pairs, comma separated
            for (String pair : separators.split(text)) {
                int colon = pair.indexOf(':');
                if (colon < 0) {
                    return null;
                }
                byte[] kid = parseHex(pair.substring(0, colon));
                byte[] key = parseHex(pair.substring(colon + 1));
                if (kid == null || key == null || kid.length != 16 || key.length != 16) {
                    return null;
                }
                parts.add(kid);
                parts.add(key);
            }
        } else {
            // bare hex keys taken two at a time: key id, then key
            Matcher m = keyPattern.matcher(text);
            while (m.find()) {
                parts.add(parseHex(m.group()));
            }
        }
        if (parts.size() < 2 || parts.size() % 2 != 0) {
            return null;
        }
        try {
            JSONArray keys = new JSONArray();
            for (int i = 0; i < parts.size(); i += 2) {
                JSONObject jwk = new JSONObject();
                jwk.put("kty", "oct");
                jwk.put("kid", base64Url(parts.get(i)));
                jwk.put("k", base64Url(parts.get(i + 1)));
                keys.put(jwk);
            }
            JSONObject set = new JSONObject();
            set.put("keys", keys);
            set.put("type", "temporary");
            return set.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            return null;
        }
    }

    private static String base64Url(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
