/*
 * Turns a list of snapshot entries into normalized preference weights. TagStatsBuilder.scoreOf
 * rates each entry from 0 to 1. fromItems scales that score by age decay and sums it into separate
 * maps for genres, titles, first sources, decades and hashed person names, then divides every map
 * by the total weight. Entries scoring at least 0.6 are also kept in items and counted under
 * prefixed keys in tokenCounts. formatTop renders the highest-valued entries of a Float-valued map
 * as one string.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class TagWeightStats {
    /**
     * The key is the positive hash id of a normalized actor or director name. After fromItems
     * finishes, each value is a fraction of the total weight.
     */
    public final HashMap<Integer, Float> partWeights;
    /**
     * Only strong entries are counted here, keyed by "g:" plus a genre, "c:" plus a title, or a
     * "p:" prefix on a person id.
     */
    public final HashMap<String, Integer> tokenCounts;
    /**
     * Each person id maps to the trimmed raw name from the first entry that contains it. Because
     * fromItems walks entries newest first, this is the newest entry.
     */
    public final HashMap<Integer, String> partLabels;
    public final ArrayList<SnapshotEntry> items;
    /**
     * fromItems fills this with the number of favorite entries. It counts them before the score
     * check, so favorites that score 0 are included.
     */
    public final int totalCount;
    /**
     * This is the share of the total weight from entries that are not channel subscriptions.
     * Together with groupWeight it sums to about 1 whenever any entry scored above zero.
     */
    public final float textWeight;
    public final float groupWeight;
    public final HashMap<String, Float> tokenWeights;
    public final HashMap<String, Float> titleWeights;
    public final HashMap<String, Float> channelWeights;
    public final HashMap<Integer, Float> durationWeights;

    public TagWeightStats(final HashMap<String, Float> tokenWeights, final HashMap<String, Float> titleWeights, final HashMap<String, Float> channelWeights, final HashMap<Integer, Float> durationWeights, final float textWeight, final float groupWeight, final HashMap<Integer, Float> partWeights, final HashMap<String, Integer> tokenCounts, final HashMap<Integer, String> partLabels, final ArrayList<SnapshotEntry> items, final int totalCount) {
        this.tokenWeights = tokenWeights;
        this.titleWeights = titleWeights;
        this.channelWeights = channelWeights;
        this.durationWeights = durationWeights;
        this.textWeight = textWeight;
        this.groupWeight = groupWeight;
        this.partWeights = partWeights;
        this.tokenCounts = tokenCounts;
        this.partLabels = partLabels;
        this.items = items;
        this.totalCount = totalCount;
    }

    /**
     * Sorts the map's entries by value from highest to lowest, keeps the first n and joins them
     * with ", " through EntryFormatter(25). Values must be Float or the cast throws. If n exceeds
     * the map size, every entry is listed.
     */
    public static final String formatTop(final int n, final Map map) {
        return kotlin.collections.CollectionsKt.joinToString((Iterable) kotlin.collections.CollectionsKt.take((Iterable) kotlin.collections.CollectionsKt.sortedWith((Iterable) map.entrySet(), new Comparator() {
            @Override
            public final int compare(Object o, Object o1) {
                // The arguments are swapped (o1 before o), which makes the sort descending.
                return kotlin.comparisons.ComparisonsKt.compareValues((Float) ((Map.Entry) o1).getValue(), (Float) ((Map.Entry) o).getValue());
            }
        }), n), ", ", "", "", -1, "...", new EntryFormatter(25));
    }

    public static final class TagStatsBuilder {
        /**
         * Channel subscriptions are scored before the favorite check, so a subscribed favorite
         * gets the subscription score rather than 1.0. For example, count 400 with ratio 2 gives
         * min(1, 0.4 + 0.4) = 0.8, while count 100 with ratio 2 gives 0.4.
         */
        public static float scoreOf(final SnapshotEntry snapshotEntry) {
            float min = 0.0f;
            if (snapshotEntry.isChannelSubscription) {
                if (snapshotEntry.count >= 300) {
                    min = 0.4f;
                }
                return Math.min(1.0f, snapshotEntry.ratio * 0.2f + min);
            }
            if (snapshotEntry.isFavorite) {
                return 1.0f;
            }
            // With a tab average, the score is count / tabAvgViews, capped at 0.8. For example,
            // count 50 with average 100 gives 0.5. Count 5 gives 0.05, which is below 0.1 with a
            // count under 300, so it becomes 0.
            if (snapshotEntry.tabAvgViews > 0) {
                final float n = (float) snapshotEntry.count / snapshotEntry.tabAvgViews;
                if (n < 0.1f && snapshotEntry.count < 300) {
                    return 0.0f;
                }
                return Math.min(0.8f, n);
            }
            else {
                // Without a tab average, fixed steps apply. A count of 1200 or more gives 0.6 and
                // a count of 300 to 1199 gives 0.3. A count of zero also gives 0.3 if
                // watchedFromLive is positive.
                if (snapshotEntry.count >= 1200) {
                    return 0.6f;
                }
                if (snapshotEntry.count >= 300 || (snapshotEntry.count == 0 && snapshotEntry.watchedFromLive > 0)) {
                    return 0.3f;
                }
                return 0.0f;
            }
        }

        /**
         * n is the reference time, in the same seconds as recordedEpochSec. Entries later than n
         * get no boost because their age is clamped at 0. An empty list returns empty maps, zero
         * weights, an empty items list and a count of 0.
         */
        public static TagWeightStats fromItems(final int n, final List list) {
            final HashMap<String, Float> tokenWeights = new HashMap<>();
            final HashMap<String, Float> titleWeights = new HashMap<>();
            final HashMap<String, Float> channelWeights = new HashMap<>();
            final HashMap<Integer, Float> durationWeights = new HashMap<>();
            final HashMap<Integer, Float> partWeights = new HashMap<>();
            final HashMap<Integer, String> partLabels = new HashMap<>();
            final HashMap<String, Integer> tokenCounts = new HashMap<>();
            final ArrayList<SnapshotEntry> items = new ArrayList<>();
            int favoriteCount = 0;
            float total = 0.0f;
            float textWeight = 0.0f;
            float groupWeight = 0.0f;
            // Entries are sorted newest first by descending recordedEpochSec. This order decides
            // which raw name becomes a person's label.
            for (Iterator iterator = kotlin.collections.CollectionsKt.sortedWith((Iterable) list, new Comparator() {
                @Override
                public final int compare(final Object o, final Object o2) {
                    return kotlin.comparisons.ComparisonsKt.compareValues(((SnapshotEntry) o2).recordedEpochSec, ((SnapshotEntry) o).recordedEpochSec);
                }
            }).iterator(); iterator.hasNext();) {
                final SnapshotEntry snapshotEntry = (SnapshotEntry) iterator.next();
                if (snapshotEntry.isFavorite) {
                    favoriteCount++;
                }
                final float scoreOf = scoreOf(snapshotEntry);
                // An entry with a score of 0 adds nothing to any map or total. For a scored entry
                // 180 days old (15,552,000 s), the decay factor is 0.5^2 = 0.25, so a score of 0.8
                // weighs 0.2.
                if (!(scoreOf <= 0.0f)) {
                    // Halve the weight for every 90 days of age
                    final float weight = (float) Math.pow(0.5, Math.max(0, n - snapshotEntry.recordedEpochSec) / 7.776E06) * scoreOf;
                    // A strong entry, scoring 0.6 or more, is also stored in items and counted in
                    // tokenCounts.
                    final boolean strong = scoreOf >= 0.6f;
                    if (strong) {
                        items.add(snapshotEntry);
                    }
                    // total collects every weight so the maps can later be turned into shares.
                    // Each weight also goes to exactly one of groupWeight or textWeight.
                    total += weight;
                    if (snapshotEntry.isChannelSubscription) {
                        groupWeight += weight;
                    } else {
                        textWeight += weight;
                    }
                    // This set is created per entry, so a genre listed twice, or two genres that
                    // normalize to the same text, counts only once for that entry.
                    final HashSet<String> seenGenres = new HashSet<>();
                    for (String genre : snapshotEntry.genres) {
                        final String normalized = TitleUtils.normalizeTitle(genre);
                        if (normalized.length() == 0 || !seenGenres.add(normalized)) {
                            continue;
                        }
                        addWeight(tokenWeights, normalized, weight);
                        if (strong) {
                            final String key = "g:".concat(normalized);
                            final Integer count = tokenCounts.get("g:".concat(normalized));
                            int intValue;
                            if (count != null) {
                                intValue = count;
                            } else {
                                intValue = 0;
                            }
                            intValue++;
                            tokenCounts.put(key, intValue);
                        }
                    }
                    final String title = snapshotEntry.title;
                    String source = null;
                    // A null title, or one that normalizes to empty text, adds no title weight and
                    // no count.
                    if (title != null) {
                        String normalized = TitleUtils.normalizeTitle(title);
                        if (normalized.length() <= 0) {
                            normalized = null;
                        }
                        if (normalized != null) {
                            addWeight(titleWeights, normalized, weight);
                            if (strong) {
                                final String key = "c:".concat(normalized);
                                final Integer count = tokenCounts.get("c:".concat(normalized));
                                int intValue;
                                if (count != null) {
                                    intValue = count;
                                } else {
                                    intValue = 0;
                                }
                                intValue++;
                                tokenCounts.put(key, intValue);
                            }
                        }
                    }
                    // Only the first source is weighed; any later sources are ignored.
                    final String firstSource = kotlin.collections.CollectionsKt.firstOrNull(snapshotEntry.sources);
                    if (firstSource != null) {
                        final String normalized = TitleUtils.normalizeTitle(firstSource);
                        if (normalized.length() > 0) {
                            source = normalized;
                        }
                        if (source != null) {
                            addWeight(channelWeights, source, weight);
                        }
                    }
                    final int year = snapshotEntry.year;
                    // Years are grouped into decades by integer division, so 1994 gives the key
                    // 199. A year of zero or below is skipped.
                    if (year > 0) {
                        addWeight(durationWeights, year / 10, weight);
                    }
                    final HashSet<Integer> seenParts = new HashSet<>();
                    // Actors and directors are joined into one list. A person who appears in both
                    // lists is weighed once, through seenParts.
                    final List people = kotlin.collections.CollectionsKt.plus((Collection) snapshotEntry.actors, (Iterable) snapshotEntry.directors);
                    final int size = people.size();
                    int index = 0;
                    while (index < size) {
                        final Object item = people.get(index);
                        index++;
                        final String name = (String) item;
                        final String normalized = TitleUtils.normalizeTitle(name);
                        int partId;
                        // An empty name gets id 0, which the check below skips.
                        if (normalized.length() == 0) {
                            partId = 0;
                        } else {
                            // 64-bit FNV-1a hash of the normalized name, folded to a positive int
                            final int length = normalized.length();
                            long hash = -3750763034362895579L;
                            for (int k = 0; k < length; k++) {
                                // Each character is XORed in and then multiplied; the product
                                // wraps around in 64 bits.
                                hash = 1099511628211L * (hash ^ normalized.charAt(k));
                            }
                            // The fold mixes the high bits into the low 32 and the mask clears the
                            // sign bit. A result of 0 is bumped to 1, so that 0 still means an
                            // empty name.
                            partId = (int) (hash ^ hash >>> 31) & 0x7fffffff;
                            if (partId == 0) {
                                partId = 1;
                            }
                        }
                        // Different names that hash to the same id share one weight entry and keep
                        // the label of the first name seen.
                        if (partId != 0 && seenParts.add(partId)) {
                            addWeight(partWeights, partId, weight);
                            if (!partLabels.containsKey(partId)) {
                                partLabels.put(partId, kotlin.text.StringsKt.trim((CharSequence) name).toString());
                            }
                            if (strong) {
                                final String key = NumberText.withPrefix(partId, "p:");
                                final Integer count = tokenCounts.get("p:" + partId);
                                int intValue;
                                if (count != null) {
                                    intValue = count;
                                } else {
                                    intValue = 0;
                                }
                                intValue++;
                                tokenCounts.put(key, intValue);
                            }
                        }
                    }
                }
            }
            // This is skipped when no entry scored above zero, which avoids dividing by zero. The
            // maps are then empty and both shares stay 0.
            if (total > 0.0f) {
                // Each value becomes its share of total. Within one map the shares can add up to
                // more than 1, because an entry with three genres adds its full weight three
                // times.
                for (HashMap weights : Arrays.asList(new HashMap[]{tokenWeights, titleWeights, channelWeights})) {
                    // The keys are copied to a list first, and values are then replaced in place
                    // for each key.
                    for (Iterator keys = kotlin.collections.CollectionsKt.toList((Iterable) weights.keySet()).iterator(); keys.hasNext();) {
                        final String s = (String) keys.next();
                        weights.put(s, ((Number) weights.get(s)).floatValue() / total);
                    }
                }
                for (Iterator keys = kotlin.collections.CollectionsKt.toList((Iterable) durationWeights.keySet()).iterator(); keys.hasNext();) {
                    final Number number = (Number) keys.next();
                    final int intValue = number.intValue();
                    durationWeights.put(intValue, ((Number) durationWeights.get(intValue)).floatValue() / total);
                }
                for (Iterator keys = kotlin.collections.CollectionsKt.toList((Iterable) partWeights.keySet()).iterator(); keys.hasNext();) {
                    final Number number = (Number) keys.next();
                    final int intValue = number.intValue();
                    partWeights.put(intValue, ((Number) partWeights.get(intValue)).floatValue() / total);
                }
                // After these two divisions, textWeight + groupWeight equals 1 up to float
                // rounding.
                textWeight /= total;
                groupWeight /= total;
            }
            return new TagWeightStats(tokenWeights, titleWeights, channelWeights, durationWeights, textWeight, groupWeight, partWeights, tokenCounts, partLabels, items, favoriteCount);
        }

        /**
         * Adds n to the key's current value and treats a missing key as 0. For example, calls with
         * 0.2 and then 0.3 leave 0.5.
         */
        public static final <K> void addWeight(final HashMap<K, Float> hashMap, final K key, final float n) {
            final Float n2 = hashMap.get(key);
            hashMap.put(key, (n2 != null ? n2.floatValue() : 0.0f) + n);
        }
    }
}
