/*
 * Picks where a channel's stream is read from, as a uri or an existing local file, out of three
 * per-channel sources: the "if" attribute (a content uri or a file path), the channel's epgSource
 * when it contains "://", and the "ie" attribute. resolve applies a fixed order that the static
 * mode can reorder or disable, and it can fall back to other channels in the same group.
 * resolveWithCache keeps the full-search result on the channel in a SourceCacheKey until any
 * source string or the mode changes. findChannel and findByCandidates separately match a channel
 * to a record in a name-keyed map, first by direct keys, then by word sequences.
 */
package unnamed;

import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public final class StreamResolver {
    /**
     * "epg", "file" and "prov" put that source first, and "no" makes resolve return nothing unless
     * SharedState.enabled is on. Any other value, such as the default "auto", keeps the fixed
     * order.
     */
    public static String mode = "auto";

    /**
     * With firstAvailable set, it returns at once the provider, content or epg uri (the first that
     * is non-null) together with any existing local file. Otherwise it tries the mode's preferred
     * source, then the local file, content uri, provider uri and epg uri, and with searchSimilar
     * the group's other channels. Any exception is logged and gives an empty result.
     */
    public static ResolvedSource resolve(Channel channel, boolean firstAvailable, boolean searchSimilar) {
        try {
            if (SharedState.enabled) {
                AttrValueRange validRange = WallpaperUtils.validRange;
                // Wraps sortIndex onto the size of the valid range; e.g. first 1 and last 4 give
                // size 4, so sortIndex 10 maps to 2.
                Uri uri = WallpaperUtils.uriFor(channel.sortIndex % (validRange.last - validRange.first + 1));
                return new ResolvedSource(uri, null, 6);
            }
            if (Objects2.equals(StreamResolver.mode, "no")) {
                return new ResolvedSource(null, null, 7);
            }
            String fileSource = channel.getAttribute("if");
            String providerSource = channel.epgSource;
            String epgSource = channel.getAttribute("ie");
            Uri providerUri = null;
            // The provider source becomes a uri only if it contains "://", while the epg source is
            // parsed whenever it is present.
            if (providerSource != null && StringUtils.contains(providerSource, "://", false)) {
                providerUri = Uri.parse(providerSource);
            }
            Uri epgUri = epgSource == null ? null : Uri.parse(epgSource);
            Uri contentUri = null;
            File localFile = null;
            if (fileSource != null) {
                if (kotlin.text.StringsKt.startsWith(fileSource, "content://", false)) {
                    contentUri = Uri.parse(fileSource);
                } else {
                    File file = new File(fileSource);
                    localFile = file.exists() ? file : null;
                }
            }
            if (firstAvailable) {
                if (providerUri == null) {
                    if (contentUri == null) {
                        providerUri = epgUri;
                    } else {
                        providerUri = contentUri;
                    }
                }
                // Flag 4 sets neither drop bit, so both the uri and the file are kept.
                return new ResolvedSource(providerUri, localFile, 4);
            }
            String sourceMode = StreamResolver.mode;
            if (sourceMode != null) {
                // preferred source chosen by the mode setting
                switch (sourceMode.hashCode()) {
                    case 100636:
                        if (!sourceMode.equals("epg") || epgUri == null) {
                            break;
                        }
                        return new ResolvedSource(epgUri, null, 6);
                    case 3143036:
                        if (!sourceMode.equals("file")) {
                            break;
                        }
                        if (localFile != null) {
                            return new ResolvedSource(null, localFile, 5);
                        }
                        if (contentUri != null) {
                            return new ResolvedSource(contentUri, null, 6);
                        }
                        break;
                    case 3449705:
                        if (!sourceMode.equals("prov") || providerUri == null) {
                            break;
                        }
                        return new ResolvedSource(providerUri, null, 6);
                }
            }
            if (localFile != null) {
                return new ResolvedSource(null, localFile, 5);
            }
            if (contentUri != null) {
                return new ResolvedSource(contentUri, null, 6);
            }
            if (providerUri != null) {
                return new ResolvedSource(providerUri, null, 6);
            }
            if (epgUri != null) {
                return new ResolvedSource(epgUri, null, 6);
            }
            // Each other group member is resolved through resolveWithCache with mask 2, which
            // turns off both firstAvailable and searchSimilar, so the search goes only one level
            // deep. The first member that yields a uri or a file wins.
            if (searchSimilar) {
                ItemRegistry.instance.getClass();
                Iterable candidates = ItemRegistry.getGroupItems(channel);
                if (candidates != null) {
                    ArrayList others = new ArrayList<>();
                    for (Object candidate : candidates) {
                        if (!Objects2.equals((Channel) candidate, channel)) {
                            others.add(candidate);
                        }
                    }
                    int size = others.size();
                    for (int index = 0; index < size; index++) {
                        ResolvedSource sourceToUse = StreamResolver.resolveWithCache(2, (Channel) others.get(index));
                        if (sourceToUse.uri != null || sourceToUse.file != null) {
                            return sourceToUse;
                        }
                    }
                }
            }
            // Flag 7 drops both fields, giving an empty result.
            return new ResolvedSource(null, null, 7);
        } catch (Exception e) {
            SynchronizedLazyImpl value = TaskUtils.mainHandler;
            TaskUtils.logError(e, null);
            return new ResolvedSource(null, null, 4);
        }
    }

    /**
     * Lookup order: the logo file chosen for the channel against record titles, lowercase tag, lowercase custom name, raw epgId,
     * then word-based matching. tag must be non-null.
     */
    public static LogoRepository.ChannelRecord findChannel(Channel channel, LinkedHashMap channelsByName, ArrayList prefixes) {
        // Linear scan for the first record whose title equals the channel's logo file. If none
        // matches, lookup continues with the tag.
        if (channel.getCachedInfo().getLogoFile() != null) {
            Iterator iterator = channelsByName.values().iterator();
            Object match;
            do {
                if (!iterator.hasNext()) {
                    match = null;
                    break;
                }
                match = iterator.next();
            } while (!Objects2.equals(((LogoRepository.ChannelRecord) match).title, channel.getCachedInfo().getLogoFile()));
            LogoRepository.ChannelRecord byEpgKey = (LogoRepository.ChannelRecord) match;
            if (byEpgKey != null) {
                return byEpgKey;
            }
        }

        String tag = channel.tag;
        // Lowercased with Locale.ROOT so the key does not depend on the device locale; an empty
        // tag is looked up unchanged.
        LogoRepository.ChannelRecord byTag = (LogoRepository.ChannelRecord) channelsByName.get(tag.length() != 0 ? tag.toLowerCase(Locale.ROOT) : tag);
        if (byTag != null) {
            return byTag;
        }

        String customName = channel.customName;
        if (customName != null && customName.length() != 0) {
            customName = customName.toLowerCase(Locale.ROOT);
        }
        // A null custom name is still passed to get, and a LinkedHashMap accepts a null key, so
        // this can only match a record stored under null.
        LogoRepository.ChannelRecord byName = (LogoRepository.ChannelRecord) channelsByName.get(customName);
        if (byName != null) {
            return byName;
        }

        // epgId is used exactly as stored, without lowercasing.
        LogoRepository.ChannelRecord byEpgId = (LogoRepository.ChannelRecord) channelsByName.get(channel.epgId);
        if (byEpgId != null) {
            return byEpgId;
        }

        String tagKey = channel.tag;
        String nameKey = channel.customName;
        if (tagKey.length() != 0) {
            tagKey = tagKey.toLowerCase(Locale.ROOT);
        }
        if (nameKey != null && nameKey.length() != 0) {
            nameKey = nameKey.toLowerCase(Locale.ROOT);
        }
        // The tag is tried before the custom name. For each, the full token list is matched with
        // quality suffixes allowed, then the list minus any word found in prefixes is matched
        // without suffixes.
        ArrayList keys = ListUtils.arrayListOf(tagKey, nameKey);
        int size = keys.size();
        for (int index = 0; index < size; index++) {
            String word = (String) keys.get(index);
            if (word == null) {
                continue;
            }
            // Splits on space and the listed punctuation; pieces that trimToNull turns into null
            // are dropped.
            Iterable words = (Iterable) StringUtils.split(word, new char[]{' ', '+', '/', '_', '-', ':', '@', '&', '\\'}, 0, 6);
            ArrayList tokens = new ArrayList<>();
            for (String part : (Iterable<String>) words) {
                String trimmed = CoroutineIntrinsics.trimToNull(part);
                if (trimmed != null) {
                    tokens.add(trimmed);
                }
            }
            LogoRepository.ChannelRecord channelRecordExact = StreamResolver.findByCandidates(tokens, channelsByName, true);
            if (channelRecordExact != null)
                return channelRecordExact;
            // retry without the ignored words
            ArrayList filtered = new ArrayList<>();
            for (Object token : tokens) {
                if (!prefixes.contains((String) token)) {
                    filtered.add(token);
                }
            }
            LogoRepository.ChannelRecord channelRecordFuzzy = StreamResolver.findByCandidates(filtered, channelsByName, false);
            if (channelRecordFuzzy != null)
                return channelRecordFuzzy;
        }
        return null;
    }

    /**
     * Tries the first n tokens for n from the token count down to 1. Each attempt uses the tokens
     * joined with spaces, then joined with nothing, and, when useFuzzy is set, each
     * NameMatcher.qualityRanking entry appended (trimmed for the unspaced form). E.g. tokens
     * [news, one, hd] try "news one hd", "newsonehd", then "news one", "newsone", then "news". An
     * empty list returns null.
     */
    public static LogoRepository.ChannelRecord findByCandidates(ArrayList tokens, LinkedHashMap channelsByName, boolean useFuzzy) {
        if (!tokens.isEmpty()) {
            // try the longest leading word sequence first
            for (int count = tokens.size(); count > 0; count--) {
                Iterable head = (Iterable) ListUtils.takeFirst(tokens, count);
                String spaced = ListUtils.joinToString(head, " ", null, null, null, 62);
                LogoRepository.ChannelRecord obj = (LogoRepository.ChannelRecord) channelsByName.get(spaced);
                if (obj != null) {
                    return obj;
                }
                String joined = ListUtils.joinToString(head, "", null, null, null, 62);
                LogoRepository.ChannelRecord obj2 = (LogoRepository.ChannelRecord) channelsByName.get(joined);
                if (obj2 != null) {
                    return obj2;
                }
                if (useFuzzy) {
                    for (String suffix : (List<String>) NameMatcher.qualityRanking.getValue()) {
                        LogoRepository.ChannelRecord obj3 = (LogoRepository.ChannelRecord) channelsByName.get(spaced + suffix);
                        if (obj3 != null) {
                            return obj3;
                        }
                        LogoRepository.ChannelRecord obj4 = (LogoRepository.ChannelRecord) channelsByName.get(joined + StringUtils.trim(suffix).toString());
                        if (obj4 != null) {
                            return obj4;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Bit 2 clear means firstAvailable, and bit 4 set means searchSimilar. Only a full search
     * (bits 2 and 4 set) with SharedState off goes through the per-channel cache; e.g. mask 6 is
     * cached and mask 2 is not.
     */
    public static ResolvedSource resolveWithCache(int mask, Channel channel) {
        boolean firstAvailable = (mask & 2) == 0;
        boolean searchSimilar = (mask & 4) != 0;
        if (!firstAvailable && searchSimilar && !SharedState.enabled) {
            String urlKey = channel.epgSource;
            String fileSource = channel.getAttribute("if");
            String epgSource = channel.getAttribute("ie");
            String currentMode = StreamResolver.mode;
            SourceCacheKey cached = channel.cachedSource;
            // A cache hit needs the provider url, both attributes and the current mode to all
            // equal the values saved with the result.
            if (cached != null && Objects2.equals(cached.url, urlKey) && Objects2.equals(cached.fileSource, fileSource)
                    && Objects2.equals(cached.epgSource, epgSource) && Objects2.equals(cached.mode, currentMode)) {
                return cached.resolved;
            }
            ResolvedSource candidate = StreamResolver.resolve(channel, false, true);
            // A result is stored only when the channel has at least one source string and a uri or
            // file was found. Otherwise the entry is cleared, so the next call resolves again; a
            // stored result may come from a sibling channel.
            channel.cachedSource = (urlKey != null || fileSource != null || epgSource != null)
                    && (candidate.uri != null || candidate.file != null)
                    ? new SourceCacheKey(urlKey, fileSource, epgSource, currentMode, candidate)
                    : null;
            return candidate;
        }
        return StreamResolver.resolve(channel, firstAvailable, searchSimilar);
    }

    public static final class ResolvedSource {
        public final Uri uri;
        public final File file;

        // bit 1 drops the uri, bit 2 drops the file
        public ResolvedSource(Uri uri, File file, int i) {
            // E.g. 6 keeps the uri and drops the file, 5 keeps the file only, 7 keeps neither and
            // 4 keeps both.
            Uri resolvedUri = (i & 1) != 0 ? null : uri;
            File resolvedFile = (i & 2) != 0 ? null : file;
            this.uri = resolvedUri;
            this.file = resolvedFile;
        }

        @Override
        public final int hashCode() {
            Uri obj = this.uri;
            // Null fields count as 0, giving (uriHash * 31 + fileHash) * 31.
            int result = (obj == null ? 0 : obj.hashCode()) * 31;

            File obj2 = this.file;
            result = result + (obj2 == null ? 0 : obj2.hashCode());

            return result * 31;
        }
    }

    /**
     * Snapshot of the inputs resolve depended on, together with the result computed from them.
     * resolveWithCache reuses that result while all four inputs still match.
     */
    public static final class SourceCacheKey {
        public final String url;
        public final String fileSource;
        public final String epgSource;
        public final String mode;
        public final ResolvedSource resolved;

        public SourceCacheKey(String url, String fileSource, String epgSource, String mode, ResolvedSource resolved) {
            this.url = url;
            this.fileSource = fileSource;
            this.epgSource = epgSource;
            this.mode = mode;
            this.resolved = resolved;
        }
    }
}
