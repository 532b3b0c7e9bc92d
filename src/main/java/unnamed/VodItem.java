/*
 * A node in a tree of video-on-demand items. Each node holds its parent, a ProgramEntry with title
 * and episode data, a ContentGroup kind, and a synchronized list of children. It may also point to
 * a paged source (source) or a remote folder (remoteSource) that supply children lazily.
 * loadChildren and childCount check source first, then remoteSource, then the local list, so those
 * two fields decide where an item's content comes from. Equality and hashing go by key, path
 * strings come from the ancestor chain, and parseTitle splits a raw title into a clean title,
 * year, season, episode and episode title.
 */
package unnamed;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class VodItem implements Comparable<Object> {
    public VodItem parent;
    public ProgramEntry info;
    public ContentGroup kind;
    /**
     * Final and never replaced; copy() gives the new item its own empty list instead of sharing
     * this one.
     */
    public final SynchronizedList<VodItem> children;
    public transient FolderRef remoteSource;

    public VodItem(VodItem parent, ContentGroup kind) {
        this.parent = parent;
        this.kind = kind;
        this.info = new ProgramEntry();
        this.children = new SynchronizedList<VodItem>();
        this.expiry = Long.MAX_VALUE;
    }

    public final SynchronizedList<VodItem> getChildren() {
        return children;
    }

    /** Every item below this one, depth first (a child, then the items below it); this item is not in it. */
    public final List<VodItem> descendants() {
        ArrayList<VodItem> result = new ArrayList<>();
        LinkedList<VodItem> pending = new LinkedList<>();
        pending.push(this);
        while (!pending.isEmpty()) {
            VodItem item = pending.pop();
            if (item != this) {
                result.add(item);
            }
            // The children are copied into a snapshot and pushed in reverse, so the first child
            // pops first. For children A and B, B is pushed and then A, and all of A's subtree is
            // listed before B.
            ArrayList<VodItem> children = new ArrayList<>(item.children);
            for (int i = children.size() - 1; i >= 0; i--) {
                pending.push(children.get(i));
            }
        }
        return result;
    }

    public transient boolean hidden;
    public transient PageMeta source;
    /** The id of the provider the item comes from. */
    public int providerId;
    public long expiry;
    public int depth;
    public int index;
    public int position;
    public transient String etag;
    public int flags;
    /**
     * Used by getCategoryId only when the kind is none of the special kinds it checks.
     */
    public transient Integer sortOverride;
    /** 1: a provider's recently added group, 2: its unsorted group, 0: any other item */
    public int specialKind;

    public String sortKey;
    public String cover;
    /** A group's picture (OtvLoader's node image). */
    public String image;
    public String subtitle;
    public String key;

    public Integer order;
    public Boolean adult;
    public Map<String, String> attributes;
    /** What the item's attribute address (lz-at-ur) answered last (RemoteConfigFetcher); null before. */
    public transient String pastCache;

    /** A favourite (ActivityNavigator's favourites): the items that a sort with preferredFirst puts first. */
    public final boolean isPreferred() {
        return Analytics.navigator.isFavorite(this);
    }

    public final String getAttribute(String key) {
        return attributes != null ? attributes.get(key) : null;
    }

    public final void setAttribute(String key, String value) {
        // A null or blank value removes the key, but if there is no map yet it returns without
        // creating one. Any other value is stored, and the map is created on first use.
        if ((value == null || StringUtils.isBlank(value)) && attributes == null) return;
        if (attributes == null) {
            attributes = new HashMap<String, String>();
        }
        if (value == null || StringUtils.isBlank(value)) {
            if (attributes != null) {
                String ignored = attributes.remove(key);
            }
        } else {
            if (attributes != null) {
                String ignored2 = attributes.put(key, value);
            }
        }
    }

    /**
     * A shallow copy: info and the attributes map are shared with this item, so changes to them
     * show in both. Fields such as children, hidden, depth, flags, specialKind, sortKey, image,
     * adult and pastCache are not carried over.
     */
    public final VodItem copy(VodItem parent) {
        VodItem result = new VodItem(parent, kind);
        result.info = info;
        result.index = index;
        result.position = position;
        result.sortOverride = sortOverride;
        result.subtitle = subtitle;
        result.order = order;
        result.etag = etag;
        result.cover = cover;
        result.expiry = expiry;
        result.attributes = attributes;
        result.key = key;
        result.source = source;
        result.providerId = providerId;
        result.remoteSource = remoteSource;
        return result;
    }

    @Override
    public final int compareTo(Object arg) {
        return ChannelFilters.compare(this, arg);
    }

    public final String buildPath() {
        // Collects the titles of the items getAncestors returns, in that list's order, then
        // appends this item's own title and joins everything with "/".
        Iterable<VodItem> parts = getAncestors();
        Collection<String> titles = new ArrayList<String>(IterableUtils.sizeOrDefault(parts,
                10));
        for (VodItem part : parts) {
            ProgramEntry info = part.info;
            String title = info.title;
            titles.add(title);
        }
        List<String> fullList = ListUtils.plus(titles, info.title);
        return ListUtils.joinToString(fullList, "/", null, null, null, 62);
    }

    @Override
    public final boolean equals(Object arg) {
        if (this == arg) {
            return true;
        }
        if (!(arg instanceof VodItem)) {
            return false;
        }
        // An item with a null key equals only itself. Otherwise the key, index and position must
        // all match, and hashCode uses the key alone, which stays consistent with this.
        if (key == null) {
            return false;
        }
        VodItem item = (VodItem) arg;
        return (key.equals(item.key) && index == item.index && position == item.position);
    }

    /**
     * True when any content source exists, when the item is a DeferredGroup, or when its kind is
     * marked visibleInLists.
     */
    public final boolean hasContent() {
        PageMeta src = source;
        if (src != null) {
            return true;
        }
        if (remoteSource != null) {
            return true;
        }
        if (!this.children.isEmpty()) {
            return true;
        }
        if (kind == ContentGroup.DeferredGroup) {
            return true;
        }
        return kind.visibleInLists;
    }

    public final SynchronizedList<VodItem> loadChildren() {
        PageMeta src = source;
        if (src != null) {
            // A paged source takes priority over remoteSource, and when both are absent the local
            // children are returned as they are.
            return CacheRegistry.INSTANCE.loadCached(this, src);
        }
        FolderRef peer = this.remoteSource;
        if (peer != null) {
            CacheRegistry cache = CacheRegistry.INSTANCE;
            // The cache key has the form "x/<provider>/<folder>", and it is looked up while
            // holding the lruCache lock.
            String cacheKey = ResourceUtils.concat4("x/", peer.provider, "/", peer.folder);
            LruMap lock = CacheRegistry.lruCache;
            synchronized (lock) {
                CacheRegistry.CacheEntry cached = (CacheRegistry.CacheEntry) lock.get(cacheKey);
                if (cached != null) {
                    return cached.items;
                }
            }
            ArrayList loaded = CacheRegistry.readChunks(peer.provider, peer.folder);
            // When no chunks can be read, the item drops its remote folder and becomes a
            // DeferredGroup. Later calls then return the local children directly.
            if (loaded == null) {
                remoteSource = null;
                kind = ContentGroup.DeferredGroup;
                return children;
            }
            return CacheRegistry.cacheExtra(this, peer, loaded);
        }
        return children;
    }

    public final LinkedList getAncestors() {
        LinkedList<VodItem> result = new LinkedList<VodItem>();
        DecimalFormat fmt = MediaDetailsMenus.ratingFormat;
        CollectorLambda action = new CollectorLambda(6, result);
        // Starts at parent, not this item, so the result holds ancestors only; the lambda decides
        // what is added.
        MediaDetailsMenus.anyAncestor(parent, action);
        return result;
    }

    @Override
    public final String toString() {
        LinkedList parts = new LinkedList<>();
        DecimalFormat fmt = MediaDetailsMenus.ratingFormat;
        SwitchLambda3 action = new SwitchLambda3(11, parts);
        MediaDetailsMenus.anyAncestor(parent, action);
        ContentGroup kind = this.kind;
        String path = ListUtils.joinToString(parts, "/", null, null, null, 62);
        ProgramEntry programEntry = info;
        String title = programEntry.title;
        String subtitle = this.subtitle;
        // Uses the subtitle when set; otherwise it shows the count followed by " children", such
        // as "3 children".
        String childDesc = subtitle != null ? subtitle : DispatchAction.concat(
                this.childCount(), " children");
        // Produces text of the form "Vod<kind> <path>/<title> - <subtitle or count>".
        StringBuilder sb = new StringBuilder("Vod");
        sb.append(kind).append(" ").append(path).append("/");
        return sb.append(title).append(" - ").append(childDesc).toString();
    }

    public final ProgramEntry getInfo() {
        return info;
    }

    /**
     * Each special kind maps to a fixed id, with DeferredGroup and SymlinkGroup sharing one. Other
     * kinds use sortOverride when set, or else one of two ids depending on whether childCount is
     * zero.
     */
    public final int getCategoryId() {
        ContentGroup kind = this.kind;
        if (kind == ContentGroup.Suggest) {
            return 337;
        }
        if (kind == ContentGroup.DeferredGroup) {
            return 2158;
        }
        if (kind == ContentGroup.SymlinkGroup) {
            return 2158;
        }
        if (kind == ContentGroup.All) {
            return 75;
        }
        if (kind == ContentGroup.Favorite) {
            return 1229;
        }
        if (kind == ContentGroup.SearchGroup) {
            return 1805;
        }
        if (kind == ContentGroup.RecentlyAdded) {
            return 1723;
        }
        if (kind == ContentGroup.Discover) {
            return 455;
        }
        if (kind == ContentGroup.DiscoverTopRating) {
            return 571;
        }
        if (kind == ContentGroup.DiscoverRandom) {
            return 1182;
        }
        Integer sortOverride = this.sortOverride;
        if (sortOverride != null) {
            return sortOverride;
        }
        return this.childCount() == 0 ? 559 : 817;
    }

    public final int childCount() {
        PageMeta src = source;
        if (src != null) {
            // With a paged source, the count is its total plus the local children; for example, a
            // total of 40 and 2 local children give 42. A remote folder's own count is used alone.
            int size = src.totalCount;
            return size + children.count();
        }
        FolderRef peer = this.remoteSource;
        if (peer != null) {
            return peer.count;
        }
        return children.count();
    }

    @Override
    public final int hashCode() {
        String key = this.key;
        if (key != null) {
            return key.hashCode();
        }
        return System.identityHashCode(this);
    }

    public final void setTitle(String value) {
        info.title = value;
        ContentGroup k = this.kind;
        // Only Group and DeferredGroup items derive adult from the title, and only while adult is
        // unset, so once it is true or false later titles never change it.
        if (k == ContentGroup.Group || k == ContentGroup.DeferredGroup) {
            if (adult == null) {
                Category.Lookup index = Category.factory;
                Category found = index.find(Category.ADULT, value);
                adult = (found != null ? found.kind : null) == ChannelCategory.Adult;
            }
        }
    }

    public final void parseTitle(Set<String> stopWords) {
        // Dots and underscores become spaces, and hyphens then become underscores; for example,
        // "A_B-C.D" becomes "A B_C D".
        String scplit = info.title.replace('.', ' ').replace('_', ' ').replace('-', '_');
        StringBuilder sb = new StringBuilder(50);
        StringBuilder epsb = new StringBuilder(50);
        ArrayList<String> parts = new ArrayList<String>(5);
        // Only the first piece returned by splitBrackets is split into words; the later pieces are
        // checked only for a year below.
        GeneralUtils.splitBrackets(scplit, parts);
        ArrayList<String> titleParts = new ArrayList<String>();
        GeneralUtils.splitWords(parts.get(0), titleParts);

        int size = titleParts.size();
        boolean afterEpisode = false;
        for (int i = 0; i < size; i++) {
            String part = titleParts.get(i);
            // Stop words are matched in lower case under Locale.ROOT.
            if (stopWords.contains(part.length() == 0 ? part : part.toLowerCase(Locale.ROOT))) {
                continue;
            }
            int length = part.length();
            // skip tokens made of digits followed by one flag character
            if (4 <= length && length < 6 && kotlin.collections.ArraysKt.contains(
                    CommonUtils.piLetters, StringTake.lastChar(part))) {
                // A length of 4 or 5 means three or four characters come before the final one, and
                // all of them must be digits for the token to be dropped.
                String digits = StringTake.take(part.length() - 1, part);
                boolean allDigits = true;
                for (int j = 0; j < digits.length(); j++) {
                    char ch = digits.charAt(j);
                    // Accepts only '0' to '9', since ':' is the character right after '9'.
                    if ('0' > ch || ch >= ':') {
                        allDigits = false;
                        break;
                    }
                }
                if (allDigits) {
                    continue;
                }
            }
            // A season or episode is stored only when it is above zero, and any title found in the
            // token adds the token's text from its first 'e' or 'E' onward to the episode title.
            SeasonEpisodeMatch episodeResult = SeasonEpisodeMatch.Finder.find(part);
            if (episodeResult != null) {
                if (episodeResult.season > 0) {
                    info.seasonNumber = episodeResult.season;
                }
                if (episodeResult.episode > 0) {
                    info.episodeNumber = episodeResult.episode;
                }
                if (episodeResult.title.length() > 0) {
                    ProgramEntry entry = info;
                    String subtitle = entry.episodeTitle;
                    if (subtitle == null) subtitle = "";
                    int k = -1;
                    for (int i3 = 0; i3 < part.length(); i3++) {
                        char ch = part.charAt(i3);
                        if (ch == 'e' || ch == 'E') {
                            k = i3;
                            break;
                        }
                    }
                    entry.episodeTitle = subtitle.concat(part.substring(k));
                }
                // An episode token in the first position does not switch later words to the
                // episode title; only one found after the first word does.
                if (i > 0) {
                    afterEpisode = true;
                }
            } else {
                // A four-digit year from 1950 to the current year is taken as the year and dropped
                // from the title, but only after some title text exists. "Movie 2010" gives title
                // "Movie" and year 2010, while "1999 Film" keeps 1999 in the title.
                if (i > 0 && sb.length() > 0 && part.length() == 4 && GeneralUtils.isAllDigits(part)) {
                    int year = GeneralUtils.parseIntOrDefault(0, part);
                    boolean useAltFormat = DateFormats.useAltFormat;
                    if (year >= 1950 && year <= Calendar.getInstance().get(Calendar.YEAR)) {
                        info.year = year;
                        continue;
                    }
                }
                // Once a title exists and an episode token has been seen, later words go to the
                // episode title instead. For example, "Show S01E02 Pilot" gives title "Show" and
                // episode title "Pilot" when the finder matches "S01E02".
                if (sb.length() > 0 && afterEpisode) {
                    if (epsb.length() > 0) {
                        epsb.append(' ');
                    }
                    epsb.append(part);
                } else {
                    if (sb.length() > 0) {
                        sb.append(' ');
                    }
                    sb.append(part);
                }
            }
        }
        int partCount = parts.size();
        // A valid year inside a later bracket piece overrides one found in the title, and if
        // several qualify the last one wins.
        for (int idx = 1; idx < partCount; idx++) {
            String str3 = parts.get(idx);
            if (str3.length() == 4 && GeneralUtils.isAllDigits(str3)) {
                int y = GeneralUtils.parseIntOrDefault(0, str3);
                boolean useAltFormat = DateFormats.useAltFormat;
                if (y >= 1950 && y <= Calendar.getInstance().get(Calendar.YEAR)) {
                    info.year = y;
                }
            }
        }
        // The raw title is replaced by the cleaned words, and an episode title collected from
        // trailing words replaces any set earlier in the loop.
        info.title = sb.toString();
        if (epsb.length() > 0) {
            info.episodeTitle = epsb.toString();
        }
    }
}
