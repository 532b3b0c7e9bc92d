/*
 * Handles a media item's alternative video sources. parseSources reads a JSON array from the
 * "srcs" attribute into SourceEntry values, and serializeSources writes entries back in the same
 * short-key format. filterByPreference orders entries by a preferred maximum height and by a
 * remembered choice. applySourceOverride builds a copy of the item that plays the chosen entry.
 * parseHeight pulls a vertical resolution out of free text such as a label. Remembered choices
 * come from a JSON object in a setting; it is loaded lazily into CacheHolder.cache and looked up,
 * under the CacheHolder lock, by keys built from the item.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class VideoSourceUtils {
    /**
     * Attribute names removed from every copy that applySourceOverride builds.
     */
    public static final List<SourceKey> STRIPPED_SOURCE_KEYS = Arrays.asList(new SourceKey[]{new SourceKey("lz-at-ur"), new SourceKey("sfl")});
    /**
     * Removed from the copy only when the chosen entry's params contain at least one of them, so
     * these four are replaced as a group rather than mixed.
     */
    public static final List<SourceKey> OVERRIDE_SOURCE_KEYS = Arrays.asList(new SourceKey[]{new SourceKey("d-t"), new SourceKey("d-k"), new SourceKey("d-u"), new SourceKey("d-d")});
    /**
     * A bare number counts as a height only if it is in this set, while the "x" and suffix forms
     * accept any value from 144 to 4320.
     */
    public static final Set<Integer> VALID_HEIGHTS = SetFactory.setOf(new Integer[]{144, 240, 360, 480, 540, 576, 720, 1080, 1440, 2160, 4320});

    public static final class CacheHolder {
        /**
         * Null until the first loadCache call; after that the same map is returned, and nothing
         * here clears it.
         */
        public static LinkedHashMap<String, String> cache;
        public static final CacheHolder INSTANCE = new CacheHolder();

        // Callers synchronize on INSTANCE.
        public static LinkedHashMap<String, String> loadCache() {
            LinkedHashMap<String, String> linkedHashMap = cache;
            if (linkedHashMap != null) {
                return linkedHashMap;
            }
            // If parsing fails partway, the entries added before the exception are still cached,
            // so the setting is not read again.
            linkedHashMap = new LinkedHashMap<>();
            try {
                String str = SettingsDefaults2.optionW.get();
                // A null setting leaves the cache empty, so no remembered choice is ever found.
                if (str != null) {
                    JSONObject jSONObject = new JSONObject(str);
                    Iterator<String> keys = jSONObject.keys();
                    while (keys.hasNext()) {
                        String next = keys.next();
                        linkedHashMap.put(next, jSONObject.getString(next));
                    }
                }
            } catch (Exception e) {
                TaskUtils.logError(e, null);
            }
            cache = linkedHashMap;
            return linkedHashMap;
        }

        public static List buildCacheKeys(VodItem mediaItem) {
            // Lookup keys in priority order: "s:" plus the resolved id (null when there is none),
            // then a positional key built from index and position.
            String resolveKey = Analytics.navigator.resolveId(mediaItem);
            return ArrayUtils.listOf(new String[]{resolveKey != null ? "s:".concat(resolveKey) : null, Format4.format(mediaItem.index, "p:", mediaItem.position, "/")});
        }
    }

    /**
     * Writes u for the url, n for a non-null label, h for a positive height, o as 1 for own, and a
     * for non-empty params; parseSources reads missing h and o back as 0 and false.
     */
    public static final String serializeSources(ArrayList<SourceEntry> arrayList) throws JSONException {
        JSONArray jSONArray = new JSONArray();
        for (SourceEntry sourceEntry : arrayList) {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("u", sourceEntry.url);
            String label = sourceEntry.label;
            if (label != null) {
                jSONObject.put("n", label);
            }
            if (sourceEntry.height > 0) {
                jSONObject.put("h", sourceEntry.height);
            }
            if (sourceEntry.own) {
                jSONObject.put("o", 1);
            }
            Map<String, String> params = sourceEntry.params;
            if (params != null && (!params.isEmpty())) {
                jSONObject.put("a", new JSONObject(params));
            }
            jSONArray.put(jSONObject);
        }
        return jSONArray.toString();
    }

    /**
     * Scans alphanumeric tokens left to right and returns the height of the first one that
     * resolves, or 0 if none does. For example, "Movie 1080p" fails on "movie" and then returns
     * 1080 from "1080p".
     */
    public static final int parseHeight(String str) {
        if (str != null && str.length() != 0) {
            String lowerCase = str.toLowerCase(Locale.ROOT);
            int start = 0;
            while (start < lowerCase.length()) {
                if (!Character.isLetterOrDigit(lowerCase.charAt(start))) {
                    start++;
                    continue;
                }
                int end;
                for (end = start; end < lowerCase.length() && Character.isLetterOrDigit(lowerCase.charAt(end)); end++) {}
                String token = lowerCase.substring(start, end);
                // Named tokens keep or set height and leave the labelled block. Every other token
                // falls through to numeric parsing, which resets height to 0.
                int height = 1080;
                resolved: {
                    switch (token) {
                        case "fullhd":
                            break resolved;
                        case "2k":
                            height = 1440;
                            break resolved;
                        case "4k":
                            height = 2160;
                            break resolved;
                        case "8k":
                            height = 4320;
                            break resolved;
                        case "hd":
                            // "full hd" is already handled at the "full" token
                            if (start >= 5 && lowerCase.startsWith("full", start - 5)) {
                                break;
                            }
                            height = 720;
                            break resolved;
                        case "sd":
                            height = 480;
                            break resolved;
                        case "fhd":
                            break resolved;
                        case "qhd":
                            height = 1440;
                            break resolved;
                        case "uhd":
                            height = 2160;
                            break resolved;
                        case "full":
                            // "full" alone is not a height; only when "hd" starts one character
                            // after it, as in "full hd" or "full-hd", does it give 1080.
                            if (!lowerCase.startsWith("hd", end + 1)) {
                                break;
                            }
                            break resolved;
                        default:
                            break;
                    }
                    // Numeric forms: "720", "1280x720", "720p", "1080i", "1080p60"
                    height = 0;
                    // Accumulates the leading digits, and rejects the token once the value passes
                    // 100000 so the int cannot overflow.
                    int pos = start;
                    while (true) {
                        invalid: {
                            if (pos < end && Character.isDigit(lowerCase.charAt(pos))) {
                                height = height * 10 + (lowerCase.charAt(pos) - 48);
                                if (height <= 100000) {
                                    pos++;
                                    continue;
                                }
                            } else if (pos != start) {
                                // Width by height forms: the width is discarded and the digits
                                // after x or × become the height. Those digits must end the token
                                // and lie in 144 to 4320, so "1920x1080" gives 1080.
                                if (pos < end && (lowerCase.charAt(pos) == 'x' || lowerCase.charAt(pos) == '\u00d7')) {
                                    pos++;
                                    height = 0;
                                    for (; pos < end && Character.isDigit(lowerCase.charAt(pos)); pos++) {
                                        height = height * 10 + (lowerCase.charAt(pos) - 48);
                                        if (height > 100000) {
                                            break invalid;
                                        }
                                    }
                                    if (pos == end && 144 <= height && height < 4321) {
                                        break;
                                    }
                                } else if (pos == end) {
                                    // A bare number must be a listed height: "720" gives 720,
                                    // while "700" is rejected.
                                    if (VALID_HEIGHTS.contains(height)) {
                                        break;
                                    }
                                } else {
                                    // Accepted suffixes are "p", "i", or "p" followed only by
                                    // digits, as in "1080p60"; any other suffix rejects the token,
                                    // and accepted heights must lie in 144 to 4320.
                                    String suffix = lowerCase.substring(pos, end);
                                    suffixValid: {
                                        if (!suffix.equals("p") && !suffix.equals("i")) {
                                            if (suffix.charAt(0) == 'p') {
                                                String take = suffix.substring(1);
                                                int k = 0;
                                                while (true) {
                                                    if (k >= take.length()) {
                                                        break suffixValid;
                                                    }
                                                    if (!Character.isDigit(take.charAt(k))) {
                                                        break;
                                                    }
                                                    k++;
                                                }
                                            }
                                            break invalid;
                                        }
                                    }
                                    if (144 <= height && height < 4321) {
                                        break;
                                    }
                                }
                            }
                        }
                        // Reached on every rejection; height 0 makes this token yield nothing, and
                        // the scan moves on.
                        height = 0;
                        break;
                    }
                }
                Integer num = height > 0 ? Integer.valueOf(height) : null;
                if (num != null) {
                    return num.intValue();
                }
                // end is just past the token; the outer loop skips the separators that follow it.
                start = end;
            }
        }
        return 0;
    }

    /**
     * Returns entries only when the attribute parses into at least two. A missing or empty
     * attribute, a single source, or any malformed element (logged) gives null.
     */
    public static final ArrayList<SourceEntry> parseSources(VodItem mediaItem) {
        ArrayList<SourceEntry> arrayList = null;
        String attribute = mediaItem != null ? mediaItem.getAttribute("srcs") : null;
        if (attribute != null && attribute.length() != 0) {
            try {
                JSONArray jSONArray = new JSONArray(attribute);
                kotlin.ranges.IntRange until = MathUtils.until(0, jSONArray.length());
                ArrayList<SourceEntry> arrayList2 = new ArrayList<>(IterableUtils.sizeOrDefault(until, 10));
                Iterator it = until.iterator();
                while (it.hasNext()) {
                    JSONObject jSONObject = jSONArray.getJSONObject(((kotlin.collections.IntIterator) it).nextInt());
                    JSONObject optJSONObject = jSONObject.optJSONObject("a");
                    Map<String, String> map = null;
                    if (optJSONObject != null) {
                        OneShotSequence sequence = new OneShotSequence<>(new KeyIterator(0, optJSONObject.keys()));
                        map = new LinkedHashMap<>();
                        for (Iterator keys = sequence.iterator(); keys.hasNext();) {
                            Object obj = keys.next();
                            map.put((String) obj, optJSONObject.getString((String) obj));
                        }
                    }
                    // org.json's optString returns "" for a missing key, so has("n") is checked to
                    // keep a missing label null rather than empty.
                    String optString = jSONObject.optString("n");
                    if (!jSONObject.has("n")) {
                        optString = null;
                    }
                    // "u" is required: a missing url throws and discards the whole list, while
                    // missing "h" and "o" default to 0 and false.
                    arrayList2.add(new SourceEntry(optString, jSONObject.optInt("h"), jSONObject.getString("u"), map, jSONObject.optInt("o") == 1));
                }
                arrayList = arrayList2;
            } catch (Exception e) {
                TaskUtils.logError(e, null);
                arrayList = null;
            }
        }
        if (arrayList == null || arrayList.size() < 2) {
            return null;
        }
        return arrayList;
    }

    /**
     * Orders sources in two stages. With a maximum-resolution setting, entries at or below it come
     * first, then entries of unknown height, then those above it. After that, an entry matching
     * the remembered label moves to the front.
     */
    public static final List<SourceEntry> filterByPreference(VodItem mediaItem, List<SourceEntry> list) {
        String str;
        int[] bitrateTable = VideoResolutions.BITRATE_TABLE;
        // Null when the setting yields no resolution; the first stage is then skipped and the
        // given order kept.
        Integer parseResolution = VideoResolutions.parseResolution(SettingsDefaults2.optionN0.get());
        CacheHolder cacheHolder = CacheHolder.INSTANCE;
        List cacheKeys = CacheHolder.buildCacheKeys(mediaItem);
        // The lock covers lazy loading and reading of the shared cache; the first key with a
        // stored value wins.
        synchronized (cacheHolder) {
            LinkedHashMap<String, String> loadCache = CacheHolder.loadCache();
            Iterator it = cacheKeys.iterator();
            while (true) {
                if (!it.hasNext()) {
                    str = null;
                    break;
                }
                str = loadCache.get((String) it.next());
                if (str != null) {
                    break;
                }
            }
        }
        if (parseResolution != null) {
            ArrayList<SourceEntry> inRange = new ArrayList<>();
            for (SourceEntry sourceEntry : list) {
                int maxHeight = parseResolution;
                int height = sourceEntry.height;
                // Heights of 0 or less are excluded here and collected separately below, so each
                // entry lands in exactly one group. For example, with a maximum of 720 and heights
                // 1080, 0 and 480, 480 goes first, 0 second and 1080 third, each group sorted by
                // its comparator.
                if (1 <= height && height <= maxHeight) {
                    inRange.add(sourceEntry);
                }
            }
            List sortedWith = ListUtils.sortedWith(inRange, new SortKeyComparator(3));
            ArrayList<SourceEntry> filter = new ArrayList<>();
            for (SourceEntry sourceEntry : list) {
                if (sourceEntry.height <= 0) {
                    filter.add(sourceEntry);
                }
            }
            ArrayList<SourceEntry> above = new ArrayList<>();
            for (SourceEntry sourceEntry : list) {
                if (sourceEntry.height > parseResolution.intValue()) {
                    above.add(sourceEntry);
                }
            }
            List sortedWith2 = ListUtils.sortedWith(above, new EntryOrdering(2));
            list = ListUtils.plus(ListUtils.plus((Collection) sortedWith, filter), (Iterable) sortedWith2);
        }
        if (str == null) {
            return list;
        }
        SourceEntry sourceEntry = null;
        for (SourceEntry sourceEntry2 : list) {
            String label = sourceEntry2.label;
            // An entry without a label is matched by its url instead.
            if (label == null) {
                label = sourceEntry2.url;
            }
            if (Objects2.areEqual(label, str)) {
                sourceEntry = sourceEntry2;
                break;
            }
        }
        // A remembered value that matches no entry leaves the order unchanged.
        if (sourceEntry == null) {
            return list;
        }
        Collection<SourceEntry> singletonList = Collections.singletonList(sourceEntry);
        ArrayList<SourceEntry> arrayList = new ArrayList<>();
        for (SourceEntry next2 : list) {
            // Identity comparison removes only the matched instance; other entries with an equal
            // label keep their place.
            if (next2 != sourceEntry) {
                arrayList.add(next2);
            }
        }
        return ListUtils.plus((Collection) singletonList, (Iterable) arrayList);
    }

    /**
     * An entry flagged own returns the original item itself. Otherwise a copy gets the original
     * attributes minus srcs and the stripped keys, then the entry's params on top, and the entry
     * url as subtitle.
     */
    public static final VodItem applySourceOverride(VodItem mediaItem, SourceEntry sourceEntry) {
        if (sourceEntry.own) {
            return mediaItem;
        }
        VodItem copy = mediaItem.copy(mediaItem.parent);
        HashMap<String, String> hashMap = new HashMap<>();
        Map<String, String> attributes = mediaItem.attributes;
        if (attributes != null) {
            hashMap.putAll(attributes);
        }
        // Without srcs, parseSources on the copy returns null.
        hashMap.remove("srcs");
        for (SourceKey sourceKey : STRIPPED_SOURCE_KEYS) {
            hashMap.remove(sourceKey.name);
        }
        Map<String, String> params = sourceEntry.params;
        if (params != null) {
            boolean overridesKeys = false;
            for (SourceKey sourceKey : OVERRIDE_SOURCE_KEYS) {
                if (params.containsKey(sourceKey.name)) {
                    overridesKeys = true;
                    break;
                }
            }
            // If params set any override key, all four are cleared first, so a source supplying
            // only "d-k" inherits none of the other three from the original.
            if (overridesKeys) {
                for (SourceKey sourceKey2 : OVERRIDE_SOURCE_KEYS) {
                    hashMap.remove(sourceKey2.name);
                }
            }
            // Applied last, so params win over the remaining attributes on any key clash.
            hashMap.putAll(params);
        }
        copy.attributes = hashMap;
        copy.subtitle = sourceEntry.url;
        return copy;
    }

    /**
     * Bundles the item the sources were parsed from, the item built for the chosen entry, and that
     * entry.
     */
    public static final class SourcePair {
        public final VodItem sourceVideoItem;
        public final VodItem destVideoItem;
        public final SourceEntry sourceEntry;

        public SourcePair(VodItem sourceVideoItem, VodItem destVideoItem, SourceEntry sourceEntry) {
            this.sourceVideoItem = sourceVideoItem;
            this.destVideoItem = destVideoItem;
            this.sourceEntry = sourceEntry;
        }
    }

    /**
     * One alternative source; a height of 0 or less means unknown, and own makes
     * applySourceOverride return the item unchanged.
     */
    public static final class SourceEntry {
        public final String label;
        public final int height;
        public final String url;
        public final Map<String, String> params;
        public final boolean own;

        public SourceEntry(String label, int height, String url, Map<String, String> params, boolean own) {
            this.label = label;
            this.height = height;
            this.url = url;
            this.params = params;
            this.own = own;
        }

        @Override
        public final String toString() {
            // For example, no label, height 720 and own give "-/720/own".
            String name = label == null ? "-" : label;
            String ownSuffix = own ? "/own" : "";
            return name + "/" + height + ownSuffix;
        }
    }
}
