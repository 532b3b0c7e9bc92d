/*
 * Turns loosely formatted key strings into dashed UUID key ids and ClearKey JWKS bytes. The input
 * can be JWKS JSON, flat JSON objects, comma-separated "kid:key" pairs, 32-digit hex or Base64
 * tokens. parseUuids combines parseKeyIds with extractKeyId. Both of those use isJwkJson to spot
 * quoted-key JSON objects, parseHexKeyId to accept hex or 16-byte Base64url tokens, and
 * normalizeUuid as the final formatting and validation step. buildJwksBytes uses the same
 * detection and parseHexKeyId to validate each pair before re-encoding it. All methods are static;
 * HEX32_PATTERN is the only shared field.
 */
package unnamed;

import android.util.Base64;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class KeyIdParser {
    /**
     * Matches any run of exactly 32 hex digits in either case; parseKeyIds and extractKeyId scan
     * JSON text with it.
     */
    public static final PatternHolder2 HEX32_PATTERN = new PatternHolder2("[0-9a-fA-F]{32}");

    /**
     * Returns the existing entries first, followed by new UUIDs in discovery order. The
     * LinkedHashSet drops duplicates while keeping the first position of each value.
     */
    public static List parseUuids(String keyRaw, String keyMaterial, Set existing) {
        LinkedHashSet uuids = new LinkedHashSet(existing);

        List parsedKidKeys = parseKeyIds(keyRaw);
        // extractKeyId(keyRaw) is only a fallback when parseKeyIds finds nothing. The key id from
        // keyMaterial is always appended, and listOfNotNull drops a null result.
        if (parsedKidKeys.isEmpty()) parsedKidKeys = CollectionsHelper.listOfNotNull(extractKeyId(keyRaw));
        List allSources = ListUtils.plus(parsedKidKeys, CollectionsHelper.listOfNotNull(extractKeyId(keyMaterial)));

        for (java.lang.Object obj : allSources) {
            String it = (String) obj;
            try {
                // Any string UUID.fromString rejects is skipped, so a bad candidate never aborts
                // the rest.
                UUID.fromString(it);
                uuids.add(UUID.fromString(it));
            } catch (IllegalArgumentException illegalArgumentException) {
                // not a UUID, skipped
            }
        }
        return ListUtils.toList(uuids);
    }

    /**
     * Maps the URL-safe alphabet to the standard one and strips trailing '=' before decoding.
     * Flags 3 are NO_PADDING|NO_WRAP. Malformed input gives null instead of an exception.
     */
    public static byte[] decodeBase64Url(String v) {
        try {
            return Base64.decode(StringUtils.trimEnd(v.replace('-', '+').replace('_', '/'), '='), 3);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Tries the formats in a fixed order: a JWKS object, then a quoted-key JSON object, then
     * "kid:key" text, then a bare Base64 token. The first branch that applies decides the result,
     * and null means no usable id.
     */
    public static String extractKeyId(String v) {
        if (v == null) return null;

        // This branch is taken only when the text is braced and contains all three names "kty",
        // "keys" and "kid". Otherwise it falls through to the later checks.
        boolean jwksInput = StringUtils.startsWithChar(v, '{') && StringUtils.endsWithChar(v, '}');

        if (jwksInput) {
            boolean hasAllFields = true;
            for (String field : Arrays.asList("kty", "keys", "kid")) {
                if (!StringUtils.contains(v, field, false)) {
                    hasAllFields = false;
                    break;
                }
            }
            if (hasAllFields) {
                ArrayList keys = new ArrayList();
                JsonReader reader = JsonUtils.createLenientReader(v);
                try {
                    JsonUtils.forEachField(reader, new JsonFieldHandler(reader, 2, keys));
                } catch (Throwable e) {
                    // Closes the reader without hiding the original failure, then rethrows it.
                    Closeables.closeWithSuppressed(reader, e);
                    throw e;
                }
                try {
                    reader.close();
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }
                // Anything other than exactly one collected value is treated as ambiguous and
                // yields null.
                if (keys.size() != 1) return null;

                String key = ((String) ListUtils.first(keys)).replace('-', '+').replace('_', '/');
                StringBuilder hex = new StringBuilder(128);
                try {
                    byte[] decoded = Base64.decode(key, 0);
                    for (byte b : decoded) {
                        // %02x on a Byte prints its unsigned form, e.g. -1 becomes "ff", so each
                        // byte adds exactly two hex digits.
                        hex.append(String.format("%02x", new Object[]{b}));
                    }
                } catch (Exception e) {
                    return null;
                }
                return normalizeUuid(hex.toString());
            }
        }

        if (isJwkJson(v)) {
            List jwksKeys = CollectionUtils.sequenceToList(new TransformSequence(PatternHolder2.findAll(HEX32_PATTERN, v), new SettingsFunction(5)));
            // Exactly two 32-digit hex matches are required, and only the first is used. One,
            // three or more matches give null.
            if (jwksKeys.size() == 2) return normalizeUuid((String) ListUtils.first(jwksKeys));
            return null;
        }

        // The text before the ':' is the key id candidate. It is tried as hex or Base64url first,
        // then as its first 32 characters, with normalizeUuid making the final decision.
        if (StringUtils.containsChar(v, ':')) {
            String hex = StringUtils.substringBefore(':', v, v);
            String keyId = parseHexKeyId(hex);
            if (keyId == null) keyId = StringTake.take(32, StringUtils.substringBefore(':', v, v));
            return normalizeUuid(keyId);
        }

        // A bare token must be 20 to 30 characters long. The loop below accepts only A–Z, a–z and
        // 0–9, so '+', '/', '=', '-' and '_' all reject the input.
        if (v.length() < 20 || v.length() >= 31) return null;
        // only plain letters and digits are accepted as a raw Base64 key id
        for (int i = 0; i < v.length(); i++) {
            char c = v.charAt(i);
            if (!('A' <= c && c < '['))
                if ('a' <= c && c < '{')
                    continue;
                else if (!('0' <= c && c < ':')) return null;
        }

        byte[] decoded;
        try {
            decoded = Base64.decode(v, 0);
        } catch (IllegalArgumentException e) {
            return null;
        }
        StringBuilder hex = new StringBuilder(128);
        for (byte b : decoded) {
            hex.append(String.format("%02x", new Object[]{b}));
        }
        // Fewer than 32 hex digits makes normalizeUuid return null. For example, 15 decoded bytes
        // give 30 digits. Longer output is cut to its first 32 digits.
        return normalizeUuid(hex.toString());
    }

    /**
     * Returns every key id it can find, in input order. Null input, unmatched formats and plain
     * strings without ':' all give an empty list.
     */
    public static List parseKeyIds(String v) {
        if (v == null) return EmptyList.INSTANCE;

        if (isJwkJson(v)) {
            List hexMatches = CollectionUtils.sequenceToList(new TransformSequence(PatternHolder2.findAll(HEX32_PATTERN, v), new SettingsFunction(5)));
            // The matches are taken as pairs, so an odd count yields nothing. For 4 matches,
            // indices 0 and 2 are kept and indices 1 and 3 are dropped.
            if (!hexMatches.isEmpty() && hexMatches.size() % 2 == 0) {
                Iterable matches = (Iterable) hexMatches;
                int index = 0;
                // keeps every other match, starting with the first
                ArrayList evenMatches = new ArrayList();
                for (java.lang.Object match : matches) {
                    // Guards the int counter against wrapping negative on an extremely long
                    // sequence.
                    if (index < 0) {
                        CollectionsHelper.throwIndexOverflow();
                        throw null;
                    }
                    String it = (String) match;
                    if (index % 2 == 0) evenMatches.add(match);
                    index++;
                }
                Iterable candidates = (Iterable) evenMatches;
                ArrayList keyIds = new ArrayList();
                for (java.lang.Object candidate : candidates) {
                    java.lang.Object it = (java.lang.Object) normalizeUuid((String) candidate);
                    if (it != null) keyIds.add(it);
                }
                return (List) keyIds;
            }
            return (List) EmptyList.INSTANCE;
        }

        if (StringUtils.containsChar(v, ':')) {
            // Each comma-separated segment without a ':' is ignored. Each remaining segment
            // contributes at most one id.
            List pairs = StringUtils.split(v, new char[]{','}, 0, 6);
            Iterable allPairs = (Iterable) pairs;
            ArrayList keyPairs = new ArrayList();
            for (java.lang.Object element : allPairs) {
                String it2 = (String) element;
                if (StringUtils.containsChar(it2, ':')) keyPairs.add(element);
            }
            Iterable validPairs = (Iterable) keyPairs;
            ArrayList keyIds = new ArrayList();
            for (java.lang.Object element : validPairs) {
                String pair = (String) element;
                String hex = StringUtils.substringBefore(':', pair, pair);
                String keyId = parseHexKeyId(hex);
                if (keyId == null)
                    keyId = StringTake.take(32, StringUtils.trim(StringUtils.substringBefore(':', pair, pair)).toString());
                java.lang.Object item = (java.lang.Object) normalizeUuid(keyId);
                if (item != null) keyIds.add(item);
            }
            return (List) keyIds;
        }
        return (List) EmptyList.INSTANCE;
    }

    /**
     * True only for a braced string whose first non-blank character after '{' is a double or
     * single quote. For example, {"a":1} and {'a':1} pass, while {} and { 1 } do not.
     */
    public static boolean isJwkJson(String v) {
        String trimmed = StringUtils.trim(v).toString();
        if (!StringUtils.startsWithChar(trimmed, '{') || !StringUtils.endsWithChar(trimmed, '}')) return false;
        Character afterBrace = StringUtils.trimStart(StringTake.drop(1, trimmed)).toString().length() == 0 ? null : StringUtils.trimStart(StringTake.drop(1, trimmed)).charAt(0);
        return (afterBrace != null && afterBrace.charValue() == '\"') || (afterBrace != null && afterBrace.charValue() == '\'');
    }

    public static String parseHexKeyId(String v) {
        String clean = StringUtils.trim(v).toString();
        // Strips quotes, spaces and braces, so tokens cut out of JSON or pair lists can be passed
        // in raw. Dashes are removed only for the hex test.
        clean = StringUtils.trimChars(clean, '\"', '\'', ' ', '{', '}');
        String hexOnly = kotlin.text.StringsKt.replace(clean, "-", "", false);
        // A dashed UUID becomes 32 hex digits after dash removal and is returned lowercased.
        if (hexOnly.length() == 32) {
            boolean ok = true;
            int i = 0;
            while (i < hexOnly.length()) {
                char c = hexOnly.charAt(i);
                if (('0' <= c && c < ':') || ('a' <= c && c < 'g') || ('A' <= c && c < 'G')) {
                    i++;
                    continue;
                } else {
                    ok = false;
                    break;
                }
            }
            if (ok) return hexOnly.toLowerCase(Locale.ROOT);
        }
        // otherwise try a 16-byte Base64url value
        if (clean.length() < 22 || clean.length() >= 25) return null;
        byte[] decoded;
        try {
            String normalized = clean.replace('-', '+').replace('_', '/');
            // The Base64 attempt uses clean, which still has its dashes, converted to the standard
            // alphabet. Only 22–24 character tokens reach this point, which is the length range of
            // 16 bytes encoded with or without padding.
            decoded = Base64.decode(StringUtils.trimEnd(normalized, '='), 3);
        } catch (IllegalArgumentException e) {
            return null;
        }
        // Only exactly 16 bytes are accepted. The result is 32 lowercase hex digits, the same form
        // as the hex path returns.
        if (decoded.length == 16) {
            StringBuilder hex = new StringBuilder();
            String prefix = "";
            String postfix = "";
            StringBuilder sb = hex;
            CharSequence prefix2 = prefix;
            sb.append(prefix2);
            int count = 0;
            for (byte b : decoded) {
                if (++count > 1) sb.append((CharSequence) "");
                String format = String.format("%02x", new Object[]{b});
                sb.append((CharSequence) format);
            }
            sb.append((CharSequence) postfix);
            return hex.toString();
        }
        return null;
    }

    /**
     * Builds a ClearKey JWKS from "kid:key" pairs or a flat JSON object; input that already
     * looks like a JWKS, or has no ':' at all, is returned as is.
     */
    public static byte[] buildJwksBytes(String raw, String keyId) {
        // A non-null keyId, or a null raw, returns null before any parsing.
        if (keyId != null || raw == null) return null;

        String kid;
        String k;
        try {
            boolean jwksInput = StringUtils.startsWithChar(raw, '{') && StringUtils.endsWithChar(raw, '}');
            if (jwksInput) {
                boolean hasAllFields = true;
                for (String field : Arrays.asList("kty", "keys", "kid")) {
                    if (!StringUtils.contains(raw, field, false)) {
                        hasAllFields = false;
                        break;
                    }
                }
                if (hasAllFields) return raw.getBytes(Charsets.UTF_8);
            }

            // Input without any ':' cannot hold pairs and is returned as UTF-8 bytes unchanged.
            if (!StringUtils.containsChar(raw, ':')) return raw.getBytes(Charsets.UTF_8);

            Map entries = new LinkedHashMap();
            if (isJwkJson(raw)) {
                JsonReader reader = JsonUtils.createLenientReader(raw);
                try {
                    JsonToken token;
                    try {
                        // peek throws EOFException when there is no value at all. That case is
                        // treated as no entries, which later returns null.
                        token = reader.peek();
                    } catch (EOFException e) {
                        // empty input, nothing to read
                        token = null;
                    }
                    if (token != null) {
                        // A top-level value that is not an object is skipped, leaving entries
                        // empty.
                        if (token != JsonToken.BEGIN_OBJECT) {
                            reader.skipValue();
                        } else {
                            reader.beginObject();
                            while (reader.hasNext()) {
                                String name = reader.nextName();
                                // Null members are skipped. A nested object or array would make
                                // nextString throw, and the outer catch turns that into null.
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                    continue;
                                }
                                entries.put(name, reader.nextString());
                            }
                            reader.endObject();
                        }
                    }
                } catch (Throwable e) {
                    Closeables.closeWithSuppressed(reader, e);
                    throw e;
                }
                reader.close();
            } else {
                List pairs = StringUtils.split(raw, new char[]{','}, 0, 6);
                for (java.lang.Object element : pairs) {
                    String pair = (String) element;
                    // A segment without ':' uses the whole segment as both kid and key. A repeated
                    // kid keeps the last value seen.
                    String kidValue = StringUtils.substringBefore(':', pair, pair);
                    String keyValue = StringUtils.substringAfter(':', pair, pair);
                    entries.put(kidValue, keyValue);
                }
            }

            Map validated = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
                kid = (String) entry.getKey();
                k = (String) entry.getValue();
                // Both sides must pass parseHexKeyId, so each surviving entry is two 32-digit
                // lowercase hex strings. Pairs where either side fails are dropped silently.
                String normalizedKid = parseHexKeyId(kid);
                if (normalizedKid == null) continue;
                String normalizedK = parseHexKeyId(k);
                if (normalizedK == null) continue;
                validated.put(normalizedKid, normalizedK);
            }
            if (validated.isEmpty()) return null;

            // entries is refilled with only the validated pairs, in their original order.
            entries.clear();
            entries.putAll(validated);
            StringBuilder jwks = new StringBuilder();
            jwks.append("{\"keys\":[");

            ArrayList keyJsonList = new ArrayList(entries.size());
            for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
                kid = (String) entry.getKey();
                k = (String) entry.getValue();

                // hex string to bytes, two digits at a time
                String hexKid = kid;
                kotlin.collections.SlidingWindowKt.checkWindowSizeStep(2, 2);
                int len = kid.length();
                // The number of two-digit chunks, rounded up. A 32-digit validated kid gives 16
                // chunks and so 16 bytes.
                int pairCount = (len / 2) + (len % 2 == 0 ? 0 : 1);
                ArrayList kidPairs = new ArrayList(pairCount);
                int start = 0;
                while (start >= 0 && start < len) {
                    int end = start + 2;
                    int safeEnd = end >= 0 && end <= len ? end : len;
                    String pair = hexKid.subSequence(start, safeEnd).toString();
                    kidPairs.add(pair);
                    start = end;
                }
                ArrayList kidBytesList = new ArrayList(IterableUtils.collectionSizeOrDefault(kidPairs, 10));
                for (java.lang.Object element : kidPairs) {
                    String pair = (String) element;
                    Assertions.checkRadix(16);
                    // Integer.parseInt gives 0–255, and the cast wraps values above 127 into
                    // negative bytes. For example, "ff" becomes -1.
                    byte b = (byte) Integer.parseInt(pair, 16);
                    kidBytesList.add(b);
                }
                // Flags 11 are URL_SAFE|NO_PADDING|NO_WRAP, so 16 bytes become a 22-character
                // unpadded Base64url string.
                String kidBase64 = Base64.encodeToString(ListUtils.toByteArray((Collection) kidBytesList), 11);

                String kValue = k;
                kotlin.collections.SlidingWindowKt.checkWindowSizeStep(2, 2);
                int kLen = k.length();
                int kPairCount = (kLen / 2) + (kLen % 2 == 0 ? 0 : 1);
                ArrayList kPairs = new ArrayList(kPairCount);
                int kStart = 0;
                while (kStart >= 0 && kStart < kLen) {
                    int end = kStart + 2;
                    int safeEnd = end >= 0 && end <= kLen ? end : kLen;
                    String pair = kValue.subSequence(kStart, safeEnd).toString();
                    kPairs.add(pair);
                    kStart = end;
                }
                ArrayList kBytesList = new ArrayList(IterableUtils.collectionSizeOrDefault(kPairs, 10));
                for (java.lang.Object element : kPairs) {
                    String pair = (String) element;
                    Assertions.checkRadix(16);
                    byte b = (byte) Integer.parseInt(pair, 16);
                    kBytesList.add(b);
                }
                String kBase64 = Base64.encodeToString(ListUtils.toByteArray((Collection) kBytesList), 11);

                // Each key becomes one JWK object with kty "oct" and the encoded k and kid values.
                String keyJson = "{\"kty\":\"oct\",\"k\":\"" + kBase64 + "\",\"kid\":\"" + kidBase64 + "\"}";
                keyJsonList.add(keyJson);
            }

            jwks.append(ListUtils.joinToString(keyJsonList, ",", null, null, null, 62));
            jwks.append("],\"type\":\"temporary\"}");
            String s = jwks.toString();
            return s.getBytes(Charsets.UTF_8);
        } catch (Exception e) {
            // Any failure while parsing or encoding is logged, and the method returns null.
            TaskUtils.logError(e, null);
        }
        return null;
    }

    /**
     * Uses the first 32 characters, inserts dashes in the 8-4-4-4-12 layout, and lets
     * UUID.fromString reject non-hex text. Strings shorter than 32 characters give null.
     */
    public static String normalizeUuid(String v) {
        String clean = StringTake.take(32, v);
        if (clean.length() != 32) {
            clean = null;
        }
        if (clean == null) return null;
        String a = clean.substring(0, 8);
        String b = clean.substring(8, 12);
        String c = clean.substring(12, 16);
        String d = clean.substring(16, 20);
        String e = clean.substring(20);
        String s = StringJoiner.appendFour(new StringBuilder().append(a).append("-").append(b).append("-").append(c), "-", d, "-", e);
        try {
            // Only the parse is checked. The returned string keeps the input's letter case rather
            // than UUID's own formatting.
            UUID.fromString(s);
            return s;
        } catch (Exception e2) {
            return null;
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
