/*
 * Models a source entry (id, URL, owning provider ids, flags and label) and builds source lists
 * from providers and saved settings. SourceFactory.collectSources gathers each enabled provider's
 * category items, hasEpgUrl entry and configured URLs, then folds items that share a URL into one
 * entry listing every provider id. mergeSources builds user-saved and built-in entries keyed by
 * the URL part before a marker, so the first entry per stem wins. buildTitle and toSourceKey
 * derive display text and a grouped key from the same fields.
 */
package unnamed;

import android.net.Uri;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import studio.daldefen.ottnavigator.AppGlobals;
import studio.daldefen.ottnavigator.BaseApplication;

public final class StreamInfo {
    /**
     * When channelIds is null, ids of 10 or less are shown bare by buildTitle and grouped BUILTIN
     * by toSourceKey.
     */
    public final int id;
    public final String url;
    /**
     * Provider ids this source belongs to, or null when no provider owns it; when set, titles and
     * keys are built from those providers' names.
     */
    public final List<Integer> channelIds;
    public final boolean hidden;
    /**
     * True only when bit 0x20 of defaultsMask is clear; every constructor call in this file sets
     * that bit, giving false.
     */
    public final boolean enabled;
    /**
     * Category items carrying extras escape the per-provider URL de-duplication and never seed a
     * merged group.
     */
    public final SparseArray<List<String>> extras;
    public final String name;
    /**
     * Hex form of the absolute hash of url, or a fixed text when url is null.
     */
    public final String hash;

    public StreamInfo() {
        // Always throws NullPointerException, so every instance comes from the masked constructor.
        throw null;
    }

    // Each set bit of defaultsMask makes the matching argument take its default value.
    public StreamInfo(int id, String url, List channelIds, boolean hidden, SparseArray extras, String name, int defaultsMask) {
        // Bit 2 drops url; bits 4, 8, 0x40 and 0x80 drop channelIds, hidden, extras and name. For
        // example 248 keeps url and channelIds and clears the rest, while 116 keeps url, hidden
        // and name.
        if ((defaultsMask & 2) != 0) {
            url = null;
        }
        List channelIdsValue = (defaultsMask & 4) != 0 ? null : channelIds;
        boolean hiddenValue = (defaultsMask & 8) != 0 ? false : hidden;
        boolean enabledValue = (defaultsMask & 0x20) == 0;
        SparseArray extrasValue = (defaultsMask & 0x40) != 0 ? null : extras;
        String nameValue = (defaultsMask & 0x80) != 0 ? null : name;
        this.id = id;
        this.url = url;
        this.channelIds = channelIdsValue;
        this.hidden = hiddenValue;
        this.enabled = enabledValue;
        this.extras = extrasValue;
        this.name = nameValue;
        String hashValue;
        // Tests the possibly cleared url, so any mask with bit 2 gets the fixed text.
        if (url == null) {
            hashValue = FallbackHashText.decode(3);
        } else {
            // Math.abs leaves Integer.MIN_VALUE negative, so that one hash prints as 80000000;
            // otherwise a hash of -255, for example, gives ff.
            int abs = Math.abs(url.hashCode());
            hashValue = Integer.toHexString(abs);
        }
        this.hash = hashValue;
    }

    /**
     * Returns provider names joined when channelIds is set, else the bare id for ids up to 10 (id
     * 7 gives "7"), else the name or URL host followed by a separator and the id.
     */
    public final String buildTitle() {
        String host = null;
        int i = this.id;
        List<Integer> list = this.channelIds;
        if (list == null) {
            if (i <= 10) {
                return String.valueOf(i);
            }
            String str = this.name;
            if (str == null) {
                String str3 = this.url;
                if (str3 != null) {
                    // A URL that fails to normalise or parse leaves host null instead of throwing;
                    // trimToNull also turns a blank host into null.
                    try {
                        PatternHolder2 episodePattern = UrlBuilder.DOUBLE_SCHEME_PATTERN;
                        host = Uri.parse(UrlBuilder.UrlFactory.normalizeUrl(str3, false)).getHost();
                    } catch (Exception e) {
                    }
                    host = CoroutineIntrinsics.trimToNull(host);
                }
                str = host;
            }
            return StringBuilders.builderOf(str).append(TitleSeparatorText.decode(3)).append(i).toString();
        }
        ArrayList titles = new ArrayList<>();
        // Ids that findProvider cannot resolve are skipped, so unknown providers simply vanish
        // from the joined names.
        for (Integer channelId : list) {
            int intValue = channelId.intValue();
            ProviderRegistry providers = ProviderRegistry.instance;
            ProviderRegistry.ProviderEntry provider = ProviderRegistry.findProvider(intValue, true);
            String title;
            if (provider != null) {
                title = provider.name;
            } else {
                title = null;
            }
            if (title != null) {
                titles.add(title);
            }
        }
        return StringBuilders.builderOf(CollectionUtils.joinToString(titles, TitleJoinText.decode(4), null, null, null, 62)).append(TitleSeparatorText.decode(3)).append(i).toString();
    }

    /**
     * Makes the same choices as buildTitle but returns a LoadItem grouped as PROVIDER, BUILTIN or
     * USER, without the trailing id.
     */
    public final LoadItem toSourceKey() {
        String str2 = null;
        List<Integer> list = this.channelIds;
        if (list != null) {
            ArrayList titles = new ArrayList<>();
            for (Integer channelId : list) {
                int intValue = channelId.intValue();
                ProviderRegistry providers = ProviderRegistry.instance;
                ProviderRegistry.ProviderEntry provider = ProviderRegistry.findProvider(intValue, true);
                String title;
                if (provider != null) {
                    title = provider.name;
                } else {
                    title = null;
                }
                if (title != null) {
                    titles.add(title);
                }
            }
            String str = CollectionUtils.joinToString(titles, XorStringLookupB.decodeString(3), null, null, null, 62);
            return new LoadItem(str, LoadItem.LoadGroup.PROVIDER, 0);
        }
        int i = this.id;
        if (i <= 10) {
            return new LoadItem(String.valueOf(i), LoadItem.LoadGroup.BUILTIN, 0);
        }
        String str3 = this.name;
        if (str3 == null) {
            String str4 = this.url;
            if (str4 != null) {
                try {
                    PatternHolder2 episodePattern = UrlBuilder.DOUBLE_SCHEME_PATTERN;
                    str2 = Uri.parse(UrlBuilder.UrlFactory.normalizeUrl(str4, false)).getHost();
                } catch (Exception e) {
                }
                str2 = CoroutineIntrinsics.trimToNull(str2);
            }
            str3 = str2;
        }
        // The key is null when there is no name and no usable host.
        return new LoadItem(str3, LoadItem.LoadGroup.USER, 0);
    }

    /**
     * Sources are equal when channelIds, enabled and extras match and the URLs match, either
     * exactly or, when both start with a given prefix, in their part before a marker; id, hidden
     * and name are ignored.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof StreamInfo) {
                StreamInfo streamInfo = (StreamInfo) obj;
                String str = this.url;
                String str2 = streamInfo.url;
                if (Objects2.areEqual(this.channelIds, streamInfo.channelIds) && this.enabled == streamInfo.enabled && Objects2.areEqual(this.extras, streamInfo.extras)) {
                    if (!Objects2.areEqual(str, str2)) {
                        // If either URL is null or lacks the prefix, differing URLs make the
                        // sources unequal.
                        if (str == null || !StringUtils.startsWith(str, UrlPrefixText.decode(2), false) || str2 == null || !StringUtils.startsWith(str2, UrlPrefixText.decode(2), false)) {
                            return false;
                        }
                        if (!Objects2.areEqual(TextUtils2.substringBefore(str, LookupTableText.lookup(4), str), TextUtils2.substringBefore(str2, LookupTableText.lookup(4), str2))) {
                            return false;
                        }
                    }
                    return true;
                } else {
                    return false;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Uses only channelIds, which equals always requires to match, so equal sources share a hash;
     * a null list hashes to 0.
     */
    @Override
    public final int hashCode() {
        List<Integer> list = this.channelIds;
        if (list != null) {
            return list.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(ToStringPrefixText.decode(1));
        sb.append(this.id);
        sb.append(PrivacyVendorValidity.decode(2));
        sb.append(this.url);
        sb.append(ToStringSuffixText.decode(0));
        return sb.toString();
    }

    /**
     * Static builders that turn providers and saved settings into StreamInfo lists.
     */
    public static final class SourceFactory {

        /**
         * Returns user and built-in sources, not the collected ones, which only reserve their URL
         * stems. The map keeps insertion order, which becomes the result order, and an entry is
         * skipped when its stem is already present.
         */
        public static List mergeSources(ArrayList collected, SessionState session, boolean sendEvents) {
            LinkedHashMap linkedHashMap = new LinkedHashMap<>();
            ProviderRegistry providers = ProviderRegistry.instance;
            // With several providers the collected stems are not reserved, so a custom source may
            // share a stem with a provider source.
            if (!ProviderRegistry.hasMultipleProviders()) {
                Iterator it = collected.iterator();
                while (it.hasNext()) {
                    StreamInfo streamInfo = (StreamInfo) it.next();
                    String str2 = streamInfo.url;
                    if (str2 != null) {
                        // A null value reserves the stem; filterNotNull drops it from the result.
                        linkedHashMap.put(TextUtils2.substringBefore(str2, LookupTableText.lookup(4), str2), null);
                    }
                }
            }
            Iterable<String> savedSources = (Iterable<String>) PrefKeys.CUSTOM_SOURCES.getList(';', true);
            // Premium users keep the first 100 saved lines, others only the first; comment lines
            // are removed after that cut, so a commented-out first line leaves a non-premium user
            // with none.
            Iterable<String> limitedSources = (Iterable<String>) CollectionUtils.take(savedSources, BaseApplication.instance.hasPremium() ? 100 : 1);
            ArrayList arrayList = new ArrayList();
            for (String str3 : limitedSources) {
                if (!StringUtils.startsWith(str3, CommentPrefixText.decode(3), false)) {
                    arrayList.add(str3);
                }
            }
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                String line = (String) it2.next();
                // Lines are address or address|label; the label is trimmed and a blank one counts
                // as absent, so a line ending in | gets the stem as its title.
                int separatorIndex = TextUtils2.indexOf(line, '|', 0, 6);
                String address = separatorIndex == -1 ? line : line.substring(0, separatorIndex);
                String label;
                if (separatorIndex == -1) {
                    label = null;
                } else {
                    label = CoroutineIntrinsics.trimToNull(line.substring(separatorIndex + 1));
                }
                if (!linkedHashMap.containsKey(TextUtils2.substringBefore(address, LookupTableText.lookup(4), address))) {
                    String title;
                    if (label == null) {
                        title = TextUtils2.substringBefore(address, LookupTableText.lookup(4), address);
                    } else {
                        title = label;
                    }
                    // Without a label, two particular stems are made distinct by appending the
                    // URL's last path segment; a parse failure keeps the plain stem.
                    if (label == null && (Objects2.areEqual(title, TextTable3.decode(3)) || Objects2.areEqual(title, Prefixes.decode(0)))) {
                        try {
                            String lastPathSegment = Uri.parse(address).getLastPathSegment();
                            title = title + SegmentSeparatorText.decode(4) + lastPathSegment;
                        } catch (Exception e) {
                        }
                    }
                    // Ids come from the shared session counter, so each call consumes new numbers;
                    // mask 116 keeps url, the hidden preference and title, and sets enabled false.
                    linkedHashMap.put(TextUtils2.substringBefore(address, LookupTableText.lookup(4), address), new StreamInfo(session.counter.incrementAndGet(), address, null, PrefKeys.CUSTOM_SOURCES_HIDDEN.getBoolean(true), null, title, 116));
                }
            }
            SwitchTask5 switchTask5 = new SwitchTask5(4, collected);
            SynchronizedLazy lazy = new SynchronizedLazy<>(switchTask5);
            if (sendEvents && !AppGlobals.disabledFlag) {
                // Any non-null entry, such as a custom source, ends the method here, so defaults
                // and the extra source are added only when nothing else was produced.
                if (!linkedHashMap.isEmpty()) {
                    Iterator it3 = linkedHashMap.entrySet().iterator();
                    while (it3.hasNext()) {
                        if (((Map.Entry) it3.next()).getValue() != null) {
                            return CollectionUtils.toMutableList(CollectionUtils.filterNotNull((Iterable) linkedHashMap.values()));
                        }
                    }
                }
                // Built-in sources are offered in restricted regions or when a provider carries the matching category.
                boolean addDefaults = LocaleUtil.isEastSlavic();
                if (!addDefaults) {
                    ProviderRegistry providers2 = ProviderRegistry.instance;
                    Iterable<ProviderRegistry.ProviderEntry> iterable = (Iterable) ProviderRegistry.visibleProviders;
                    for (ProviderRegistry.ProviderEntry provider : iterable) {
                        if (ArrayUtils.contains(provider.typeInfo.categories, XorStringTable.decode(4))) {
                            addDefaults = true;
                            break;
                        }
                    }
                }
                if (addDefaults) {
                    // The three defaults get fixed ids 1, 5 and 7 and mask 252, which keeps only
                    // the url.
                    KotlinPair[] pairArr = new KotlinPair[3];
                    PatternHolder2 episodePattern = UrlBuilder.DOUBLE_SCHEME_PATTERN;
                    UrlBuilder firstUrl = UrlBuilder.UrlFactory.createUrlFlagged(6, StringTable16.getString(4));
                    UrlBuilder.appendPath(firstUrl, StringDecoder40.decode(2));
                    pairArr[0] = new KotlinPair<>(1, firstUrl.builder.toString());
                    UrlBuilder secondUrl = UrlBuilder.UrlFactory.createUrlFlagged(4, StringTable20.getString(4));
                    UrlBuilder.appendPath(secondUrl, SourcePathText.decode(0));
                    UrlBuilder.appendPath(secondUrl, StringDecoder40.decode(2));
                    pairArr[1] = new KotlinPair<>(5, secondUrl.builder.toString());
                    UrlBuilder thirdUrl = UrlBuilder.UrlFactory.createUrlFlagged(6, StringTable22.getString(1));
                    UrlBuilder.appendPath(thirdUrl, ThirdSourcePathText.decode(2));
                    pairArr[2] = new KotlinPair<>(7, thirdUrl.builder.toString());
                    for (Object item : MapUtils.mapOf(pairArr).entrySet()) {
                        Map.Entry entry = (Map.Entry) item;
                        int intValue = ((Number) entry.getKey()).intValue();
                        String str5 = (String) entry.getValue();
                        if (!linkedHashMap.containsKey(TextUtils2.substringBefore(str5, LookupTableText.lookup(4), str5))) {
                            linkedHashMap.put(TextUtils2.substringBefore(str5, LookupTableText.lookup(4), str5), new StreamInfo(intValue, str5, null, false, null, null, 252));
                            ProviderRegistry providers3 = ProviderRegistry.instance;
                            // After a default is added, the loop stops once visible providers are
                            // no more than collected items; 2 providers and 2 collected items add
                            // one default, while 3 providers and 1 item add every missing one.
                            if (((Collection) ProviderRegistry.visibleProviders).size() <= collected.size()) {
                                break;
                            }
                        }
                    }
                }
                // Adds the entry with id 8 under a fixed key only when the lazily computed list is
                // non-empty.
                if (!((List) lazy.getValue()).isEmpty()) {
                    linkedHashMap.put(EventKeys.decode(0), new StreamInfo(8, ExtraSourceUrlText.decode(4), null, false, null, null, 252));
                }
            }
            // Reached when sendEvents is false, events are disabled, or no non-null entry existed;
            // null reservations are dropped.
            return CollectionUtils.toMutableList(CollectionUtils.filterNotNull((Iterable) linkedHashMap.values()));
        }

        /**
         * Gathers sources from onlyProvider, or from every visible provider when it is null,
         * skipping disabled ones, then merges items sharing a URL into one entry that lists all
         * their provider ids.
         */
        public static ArrayList collectSources(SessionState session, ProviderRegistry.ProviderEntry onlyProvider) {
            List list;
            ArrayList arrayList = new ArrayList();
            if (onlyProvider != null) {
                list = Collections.singletonList(onlyProvider);
            } else {
                ProviderRegistry providers = ProviderRegistry.instance;
                list = ProviderRegistry.visibleProviders;
            }
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ProviderRegistry.ProviderEntry providerEntry = (ProviderRegistry.ProviderEntry) it.next();
                ProviderConfig typeInfo = providerEntry.typeInfo;
                ThreadSafeCache<String, String> multiValueMap = providerEntry.attributes;
                if (providerEntry.enabled) {
                    // URL de-duplication is per provider; repeats across providers are merged at
                    // the end instead.
                    HashSet hashSet = new HashSet();
                    // When the mode attribute holds the off value, category and hasEpgUrl entries
                    // are skipped, but the configured URLs below are still added.
                    if (!Objects2.areEqual(multiValueMap.get(ModeKeyText.decode(0)), ModeOffText.decode(4))) {
                        BaseProvider baseSource = providerEntry.handler;
                        if (baseSource.hasEpgUrl()) {
                            // Mask 250 clears url and keeps the provider id, giving a URL-less
                            // entry with fixed id 3.
                            arrayList.add(new StreamInfo(3, null, Collections.singletonList(Integer.valueOf(providerEntry.id)), false, null, null, 250));
                        }
                        BaseProvider baseSource2 = providerEntry.handler;
                        for (StreamInfo streamInfo : baseSource2.buildCategoryItems(session)) {
                            String str2 = streamInfo.url;
                            // Items without a URL are dropped; a repeated URL is dropped only when
                            // the item has no extras.
                            if (str2 == null || streamInfo.extras == null && hashSet.contains(str2)) {
                                continue;
                            }
                            arrayList.add(streamInfo);
                            hashSet.add(str2);
                        }
                    }
                    List<String> keys = Arrays.asList(new String[]{SourcePathText.decode(0), PackedStringTable.decode(3), ThirdUrlKeyText.decode(3), FourthUrlKeyText.decode(0), XorStringTableB.decode(2)});
                    ArrayList urls = new ArrayList<>();
                    for (String key : keys) {
                        String value = CoroutineIntrinsics.trimToNull(multiValueMap.get(key));
                        if (value != null) {
                            urls.add(value);
                        }
                    }
                    // Takes up to five configured URLs with premium, otherwise only the first
                    // non-blank one, in key order.
                    int limit = BaseApplication.instance.hasPremium() ? 5 : 1;
                    Iterable limitedUrls = (Iterable) CollectionUtils.take(urls, limit);
                    ArrayList resolvedUrls = new ArrayList<>(CollectionSizes.sizeOrDefault(limitedUrls, 10));
                    for (String template : (Iterable<String>) limitedUrls) {
                        // Placeholders are filled from the provider entry before de-duplication,
                        // so two templates that resolve to one URL add a single entry.
                        CatchupPlaceholder.PlaceholderContext context = new CatchupPlaceholder.PlaceholderContext(providerEntry, 0, 0, 14);
                        resolvedUrls.add(CatchupPlaceholder.Companion.replacePlaceholders(template, context));
                    }
                    for (Object item : resolvedUrls) {
                        String resolvedUrl = (String) item;
                        if (!hashSet.contains(resolvedUrl)) {
                            arrayList.add(new StreamInfo(session.counter.incrementAndGet(), resolvedUrl, Collections.singletonList(Integer.valueOf(providerEntry.id)), false, null, null, 248));
                            hashSet.add(resolvedUrl);
                        }
                    }
                }
            }
            if (arrayList.size() > 1) {
                ArrayList arrayList2 = new ArrayList();
                for (Object next : arrayList) {
                    // Only URL items without extras seed groups, but each group collects every
                    // item with that URL, including ones with extras.
                    if (((StreamInfo) next).url != null && ((StreamInfo) next).extras == null) {
                        arrayList2.add(next);
                    }
                }
                ArrayList groups = new ArrayList<>(CollectionSizes.sizeOrDefault(arrayList2, 10));
                for (Object next : arrayList2) {
                    StreamInfo streamInfo = (StreamInfo) next;
                    ArrayList sameUrl = new ArrayList<>();
                    for (Object other : arrayList) {
                        if (Objects2.areEqual(((StreamInfo) other).url, streamInfo.url)) {
                            sameUrl.add(other);
                        }
                    }
                    groups.add(new KotlinPair(streamInfo.url, sameUrl));
                }
                for (Iterator groupIterator = ((Iterable) CollectionUtils.distinct(groups)).iterator(); groupIterator.hasNext();) {
                    KotlinPair next2 = (KotlinPair) groupIterator.next();
                    String str3 = (String) next2.first;
                    List b1 = (List) next2.second;
                    // Groups with one member stay as they are; larger groups are replaced by a
                    // single merged entry.
                    if (b1.size() != 1) {
                        // Removal compares with StreamInfo.equals rather than identity.
                        arrayList.removeAll((Collection) CollectionUtils.toSet(b1));
                        // The merged entry keeps the first member's id and the channelIds of all
                        // members in order, so ids 12 and 15 from providers 4 and 9 become id 12
                        // with [4, 9]; it is appended at the end with extras cleared.
                        int i = ((StreamInfo) CollectionUtils.first(b1)).id;
                        ArrayList arrayList3 = new ArrayList();
                        for (Object next3 : b1) {
                            kotlin.collections.CollectionsKt.addAll(arrayList3, (Iterable) ((StreamInfo) next3).channelIds);
                        }
                        arrayList.add(new StreamInfo(i, str3, arrayList3, false, null, null, 248));
                    }
                }
            }
            return arrayList;
        }
    }
}
