/*
 * Holds one channel's data. Its identity is channelKey alone: equals, hashCode and the info cache
 * all key on it. Free-form attributes live in a thread-safe cache, and transient fields hold
 * derived per-session data. Naming, expiry, score and toString look up the owning provider through
 * ProviderRegistry. getCachedInfo memoizes a ChannelData against the repository's expiryTime, and
 * isProtected combines that data with isAdult.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

import studio.daldefen.ottnavigator.BaseApplication;

public final class Channel implements Serializable, Comparable<Object>, Ranking.Entry {
    /**
     * Set by setName; used for equality, hashing and info lookup, so changing it while the channel
     * sits in a hash map hides it from lookups.
     */
    public String channelKey = "";
    public String tag = "";
    public String group;
    public long lastWatched;
    public String logo;
    public Category category;
    public boolean favorite;
    public EventTimes access;
    public transient boolean loading;
    /** Set when its provider's stream option was changed by hand (TaskRunner2 kind 6), so the channel is loaded anew. */
    public transient boolean needsReload;
    public final ThreadSafeCache<String, String> extras = new ThreadSafeCache<>(2);
    public transient volatile StreamResolver.SourceCacheKey cachedSource;
    public int sortIndex = Integer.MAX_VALUE;
    public String customName;
    public boolean protectedFlag;
    public transient long cachedInfoTime;
    public transient ProgramEntry currentProgram;
    /** Set by ProviderRefresher when the provider gives the channel an event or a programme record. */
    public transient boolean hasProgramme;
    public transient List<? extends ProgramEntry> programs;
    public transient ChannelData cachedInfo;
    /**
     * -1 means no number is cached; getNumberIn trusts the cached value only while lastGroup
     * matches the category asked for.
     */
    public transient int cachedNumber = -1;
    public transient Category lastGroup;
    public transient double priority;
    public int channelIndex;
    public int number;
    public String epgId;
    public String epgSource;
    /** The portal's description of the channel, null when it gives none. */
    public String description;
    /** The channel's id at its source, used where channelKey is missing. */
    public String externalId;
    /** What the channel's attribute address (lz-at-ur) answered last (RemoteConfigFetcher); null before. */
    public transient String pastCache;

    public final String getAttribute(String key) {
        return this.extras.get(key);
    }

    /**
     * A null or blank value is stored as null instead of being kept as text.
     */
    public final void setAttribute(String key, String value) {
        ThreadSafeCache<String, String> attrs = this.extras;
        if (value != null && !StringUtils.isBlank(value)) {
            attrs.put(key, value);
            return;
        }
        attrs.put(key, null);
    }

    public final boolean isHidden() {
        return this.favorite;
    }

    @Override
    public final int compareTo(Object other) {
        // Sort keys and the flag are read from preferences on every comparison, so one sort uses
        // whatever they hold at that moment.
        PrefKeys.TrackingState state = PrefKeys.trackingState;
        return ChannelFilters.compare(this, other,
                PrefKeys.TrackingState.resolve(state, Prefs.sortPrimary.getValue(true)),
                Prefs.sortFlag.isEnabled(true),
                PrefKeys.TrackingState.resolve(state, Prefs.sortSecondary.getValue(true)));
    }

    public final long getExpiryTime() {
        // A non-favorite expires retryDelay from now. A favorite subtracts lastWatched when that
        // is positive; otherwise it subtracts the provider's archive hours converted to
        // milliseconds.
        if (!this.favorite) {
            return System.currentTimeMillis() + TaskUtils.retryDelay;
        }
        long lw = this.lastWatched;
        if (lw > 0) {
            return System.currentTimeMillis() + TaskUtils.retryDelay - lw;
        }
        BaseProvider provider = ProviderRegistry.findHandler(this);
        if (provider != null) {
            // getScore is cut to whole hours before conversion, so 2.9 counts as 2.
            long millis = AppUtils.hoursToMillis((int) provider.getScore());
            return System.currentTimeMillis() + TaskUtils.retryDelay - millis;
        }
        return System.currentTimeMillis() + TaskUtils.retryDelay;
    }

    /** Its provider's archive hours (getScore, as getExpiryTime reads them); 0 without a provider. */
    @Override
    public final int score() {
        BaseProvider provider = ProviderRegistry.findHandler(this);
        return provider != null ? (int) provider.getScore() : 0;
    }

    public final String displayName() {
        // In this mode the name is a fixed prefix followed by channelIndex: index 7 gives the
        // prefix then "7".
        if (SharedState.enabled) {
            int idx = this.channelIndex;
            return StringTable47.getString(1) + idx;
        }
        String name = this.tag;
        // The provider title is added only when there are several providers, safe mode is off, the
        // app is activated, showProviderTitle is on, a provider is found for number, and the count
        // of selected subtitle ids is not one, e.g. "News (Main)".
        if (ProviderRegistry.hasMultipleProviders()) {
            if (!Analytics.safeMode) {
                BaseApplication app = BaseApplication.instance;
                if (app.isActivated() && PrefKeys.showProviderTitle.isEnabled(true)) {
                    ProviderRegistry.ProviderEntry providerEntry = ProviderRegistry.findProvider(this.number, false);
                    if (providerEntry != null) {
                        if (SettingsApplier.getSelectedSubtitleIds().length != 1) {
                            return name + " (" + providerEntry.name + ")";
                        }
                    }
                }
            }
        }
        return name;
    }

    public final ChannelData getCachedInfo() {
        ChannelData cachedInfo = this.cachedInfo;
        if (cachedInfo != null) {
            long cachedInfoTime = this.cachedInfoTime;
            // A stamp at or after the repository's expiryTime keeps the cache valid; raising
            // expiryTime invalidates every channel's cached info at once.
            if (cachedInfoTime >= Analytics.channelRepository.expiryTime) {
                return cachedInfo;
            }
        }
        ChannelRepository channelCache = Analytics.channelRepository;
        // ActionDispatcher4 kind 6 builds a ChannelData from channelKey when the repository holds
        // none for this key.
        ChannelData info = channelCache.channelInfos.getOrPut(this.channelKey, new ActionDispatcher4(6, this));
        this.cachedInfoTime = channelCache.expiryTime;
        this.cachedInfo = info;
        return info;
    }

    @Override
    public final int hashCode() {
        return channelKey.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Same class and equal channelKey make two channels equal; the other fields are ignored.
        if (other != null && Channel.class.equals(other.getClass())) {
            return Objects2.areEqual(this.channelKey, ((Channel) other).channelKey);
        }
        return false;
    }

    public final boolean isAdult() {
        // Adult when attribute "a" is "1", the category kind is Adult, or any "p_k" attribute is
        // present.
        if (Objects2.areEqual(this.getAttribute("a"), "1")) {
            return true;
        }
        Category cat = this.category;
        if ((cat != null ? cat.kind : null) == ChannelCategory.Adult) {
            return true;
        }
        return this.getAttribute("p_k") != null;
    }

    /**
     * The parental lock (DialogHelper kind 1) must be on. Restricted TRUE means protected and FALSE means not. Any other
     * value falls back to isAdult.
     */
    public final boolean isProtected() {
        return DialogHelper.isEnabled(DialogHelper.RESTRICTED)
                && (Objects2.areEqual(this.getCachedInfo().getRestricted(), Boolean.TRUE)
                || !Objects2.areEqual(this.getCachedInfo().getRestricted(), Boolean.FALSE) && this.isAdult());
    }

    public final int getNumberIn(Category cat) {
        Category actualCat = cat == null ? this.category : cat;
        // The cached number is zero-based and the result one-based, so a cached 4 returns 5.
        if (this.cachedNumber >= 0 && Objects2.areEqual(this.lastGroup, actualCat)) {
            return this.cachedNumber + 1;
        }
        ChannelListManager channelList = Analytics.channelList;
        int index = ChannelListManager.queryChannels(channelList, cat == null ? this.category : cat, false, false, false, false, 0x3e).indexOf(this);
        // A channel absent from the queried list gives Integer.MAX_VALUE, not 0.
        if (index == -1) {
            return Integer.MAX_VALUE;
        }
        return index + 1;
    }

    public final void setName(String name, String key) {
        // A non-blank name is trimmed and becomes channelKey: "  News 1 " gives "News 1".
        // Otherwise key is used, lowercased with Locale.ROOT: "NEWS" gives "news".
        if (name != null && !StringUtils.isBlank(name)) {
            int end = name.length() - 1;
            int startIndex = 0;
            boolean started = false;
            // trim characters up to and including the space from both ends
            while (startIndex <= end) {
                int checkIndex = started ? end : startIndex;
                boolean isSpace = Objects2.compare(name.charAt(checkIndex), 32) <= 0;
                if (!started) {
                    if (!isSpace) {
                        started = true;
                    } else {
                        startIndex += 1;
                    }
                } else if (!isSpace) {
                    break;
                } else {
                    end -= 1;
                }
            }
            this.channelKey = name.subSequence(startIndex, end + 1).toString();
            return;
        }
        String result = key;
        // key must not be null here, since length() is called on it.
        if (key.length() != 0) {
            result = key.toLowerCase(Locale.ROOT);
        }
        this.channelKey = result;
    }

    public final void setCustomName(String customName) {
        // Empty values and ones equal to tag, ignoring case, are dropped, and any earlier
        // customName stays.
        if (customName != null && customName.length() != 0 && !customName.equalsIgnoreCase(this.tag)) {
            this.customName = customName;
        }
    }

    @Override
    public final String toString() {
        String channelId = this.channelKey;
        Category category = this.category;
        String categoryName = category != null ? category.label : null;
        String tag = this.tag;
        // "A" marks a favorite and "N" a protected channel, so the result reads like "Channel k1
        // [Sports]/[Sport 1] Aepg#s1 of Main".
        String favStr = this.favorite ? "A" : "";
        String protectedStr = this.protectedFlag ? "N" : "";
        String epgId = this.epgId;
        String epgStr = "";
        if (epgId != null) {
            epgStr = "epg#".concat(epgId);
        }
        String sourceName = null;
        BaseProvider provider = ProviderRegistry.findHandler(this);
        if (provider != null) {
            ProviderRegistry.ProviderEntry providerSettings = provider.settings;
            if (providerSettings != null) {
                sourceName = providerSettings.name;
            }
        }
        return "Channel " + channelId + " [" + categoryName + "]/[" + tag + "] " + favStr + protectedStr + epgStr
                + " of " + sourceName;
    }
}
