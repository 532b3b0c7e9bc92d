/*
 * Serves as the base for providers: subclasses must supply loadChannels and getTitle, and may
 * override any of the hooks whose defaults here offer nothing (no archive, no guide, no search, no
 * login). Per-provider configuration lives in the settings entry. Its url, login, pass, token and
 * attributes map are read by the helpers for credentials, user agent, referer and connection
 * limit, and a channel's own attribute takes precedence where both exist. saveSettings writes that
 * entry back through ProviderRegistry, and the static getOrCreateGroup turns playlist group
 * attributes into shared Category objects.
 */
package unnamed;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.functions.Function2;

import appnovatica.stbp.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.xml.stream.XMLStreamException;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

import studio.daldefen.ottnavigator.BaseApplication;

public abstract class BaseProvider {
    /**
     * Dereferenced without a null check by hasCredentials, getUserAgent, getReferer,
     * getConnectionLimit, buildCategoryItems and saveSettings, so it must be set before any of
     * them runs.
     */
    public ProviderRegistry.ProviderEntry settings;

    public abstract List<Channel> loadChannels() throws JSONException;

    public abstract String getTitle(Channel channel);

    /** Whether a running stream of this provider can be moved to another programme in place (TaskRunner11 18); not offered by default. */
    public boolean isSeekable() {
        return false;
    }

    public void onActivated() {

    }

    /** Called once when the provider is added to the list (ProviderRegistry.attachProvider); nothing by default. */
    public void initialize(Object arg) {
    }

    public void onRelease() {

    }

    /**
     * Fallback for getConnectionLimit when the settings carry no usable cnn attribute; one by
     * default.
     */
    public int getConcurrency() {
        return 1;
    }

    public boolean isEnabled() {
        return true;
    }

    public int getDefaultIndex() {
        return -1;
    }

    /**
     * True only for subclasses of DelegatingRequestHandler; hasEpgUrl reuses this test.
     */
    public boolean isSpecialType() {
        return this instanceof DelegatingRequestHandler;
    }

    public boolean isCacheable() {
        return false;
    }

    /** Whether the provider is set up to load (StreamCatalogProvider once its client is built); ready by default. */
    public boolean getReady() {
        return true;
    }

    public long getCacheTtl() {
        return 0;
    }

    /**
     * Only positive scores count, so with the default getScore of 0 this is false.
     */
    public boolean hasScore() {
        return getScore() > 0;
    }

    public double getScore() {
        return 0;
    }

    public boolean requiresAuth() {
        return false;
    }

    public boolean requiresLogin() {
        return false;
    }

    public String getLoginUrl() {
        return null;
    }

    /**
     * True as soon as any one of url, login, pass or token is non-null; an empty string counts as
     * set because only null is tested.
     */
    public boolean hasCredentials() {
        return this.settings.url != null || this.settings.login != null || this.settings.pass != null || this.settings.token != null;
    }

    public boolean supportsSeeking() {
        return false;
    }

    /** Whether its progressive (ts) streams seek by a constant bitrate; off unless a provider says so. */
    public boolean constantBitrateSeeking() {
        return false;
    }

    public String getArchiveUrl(long epgTimestamp, Channel channel) {
        return null;
    }

    /** A still of the channel's archive at the given time; null: none offered. */
    public String getThumbnailUrl(long time, Channel channel) {
        return null;
    }

    /** How often the provider's channels are reloaded, in seconds; 0 or less: no interval of its own. */
    public int getRefreshIntervalSeconds() {
        return 0;
    }

    /**
     * Maps a channel and a time value to its programme entries; null means the provider has no
     * such lookup.
     */
    public Function2<Channel, Long, List<ProgramEntry>> getEpgData() {
        return null;
    }

    /** The page a provider's channel guide starts from; grouped loading runs only for another. */
    public int getStartPage() {
        return 1;
    }

    /** Whether the provider has a guide of its own (StreamInfo's provider-api source): the special types that isSpecialType names. */
    public boolean hasEpgUrl() {
        return isSpecialType();
    }

    public ChannelSession getSkipPolicy() {
        return null;
    }

    public List<String> getCategoryNames(SessionState session) {
        return Collections.emptyList();
    }

    public void applyFilters(List<Channel> channels, SessionState session, EpgCallback callback) {
    }

    public String getSubtitle() {
        return null;
    }

    public VodItem prepareItem(VodItem item) throws IOException, JSONException {
        return item;
    }

    public VodItem finishItem(VodItem item) throws IOException, JSONException {
        return item;
    }

    public boolean handleAction(ValueStore context, ActivityNavigator.LoadContext loadContext) throws IOException, InterruptedException, XMLStreamException, XmlPullParserException {
        return false;
    }

    public List<VodItem> fetchItems(VodItem parent, ActivityNavigator.LoadContext loadContext) throws IOException, InterruptedException, XMLStreamException, JSONException, XmlPullParserException {
        return Collections.emptyList();
    }

    /**
     * The default hands the whole fetchItems result to the sink in a single accept call.
     */
    public void fetchItemsTo(VodItem parent, ActivityNavigator.LoadContext loadContext, ItemSink sink) throws IOException, InterruptedException, XMLStreamException, JSONException, XmlPullParserException {
        sink.accept(this.fetchItems(parent, loadContext));
    }

    public boolean canHandle(String params) {
        return false;
    }

    public String getItemUrl(Channel channel) {
        return null;
    }

    /**
     * Builds one StreamInfo per name from getCategoryNames, each listing only this provider's id.
     * The list is presized from the names (10 when IterableUtils cannot tell), and no names give
     * an empty list.
     */
    public List<StreamInfo> buildCategoryItems(SessionState session) {
        Iterable categories = this.getCategoryNames(session);
        List streams = new ArrayList(IterableUtils.sizeOrDefault(categories, 10));
        for (Object o : categories) {
            String category = (String) o;
            streams.add(new StreamInfo(2, category, Collections.singletonList(this.settings.id), false, null, null, 248));
        }
        return streams;
    }

    public void onEvent(OptionSheet event, ItemEditor context, String params) {
    }

    /**
     * Flags 15 set both the 2 and 8 bits, so the constructor drops expiry and notice. The result
     * has no trial, expiry, plan or notice, and its toString joins an empty list.
     */
    public AccountInfo getAccountInfo() {
        return new AccountInfo(null, null, 15);
    }

    public boolean isVisible() {
        return true;
    }

    public void onItemPrepared(VodItem item, Action callback) {
    }

    public int getViewType() {
        return 1;
    }

    /**
     * Takes the channel's ua attribute first. Failing that, it passes the settings' uacnt
     * attribute through UserAgents.userAgentFor, and only if that gives null does it pass the
     * settings' ua attribute the same way. A null channel skips the first step.
     */
    public String getUserAgent(Channel channel) {
        String attr = AppUtils.trimToNull(channel != null ? channel.getAttribute("ua") : null);
        if (attr != null) {
            return attr;
        }
        String userAgent = UserAgents.userAgentFor(AppUtils.trimToNull(this.settings.attributes.get("uacnt")));
        if (userAgent == null) {
            return UserAgents.userAgentFor(AppUtils.trimToNull(this.settings.attributes.get("ua")));
        }
        return userAgent;
    }

    /** The choices the provider sheet's two pickers offer after their default entry (ItemEditor): none unless a provider has its own. */
    public LinkedHashMap getPickerOptions() {
        return new LinkedHashMap();
    }

    public LinkedHashMap getHeaders() {
        return new LinkedHashMap();
    }

    public String getPlaybackUrl(Channel channel, ListItem program, int timeOffset) {
        return "";
    }

    /**
     * Same precedence as getUserAgent but without a lookup: the channel's ref attribute, else the
     * settings' ref attribute, each passed through AppUtils.trimToNull. The method is final, so
     * providers cannot change the order.
     */
    public final String getReferer(Channel channel) {
        String url = AppUtils.trimToNull(channel != null ? channel.getAttribute("ref") : null);
        if (url != null) {
            return url;
        }
        return AppUtils.trimToNull(this.settings.attributes.get("ref"));
    }

    /**
     * Holds the registry's monitor for the whole copy and save, so two saveSettings calls on the
     * same registry cannot interleave. If no stored entry equals this one, the copy matches
     * allProviders and is saved unchanged.
     */
    public final void saveSettings() {
        ProviderRegistry registry = ProviderRegistry.instance;
        ProviderRegistry.ProviderEntry entry = this.settings;
        synchronized (registry) {
            // Replace the stored copy of this entry, keep all others as they are
            ArrayList<ProviderRegistry.ProviderEntry> list = new ArrayList<>();
            for (ProviderRegistry.ProviderEntry existing : ProviderRegistry.allProviders) {
                if (Objects2.equal(existing, entry)) {
                    list.add(entry);
                    continue;
                }
                list.add(existing);
            }
            registry.saveAll(list, PrefKeys.store());
        }
    }

    public String getDisplayName(VodItem item) {
        return item.subtitle;
    }

    /**
     * Makes a single call to getPagedSearch's function, passing 1 and 10 as its integer arguments
     * along with the query and cancel flag. A provider without a paged search, or one whose
     * function returns null, yields an empty list.
     */
    public List<VodItem> search(String query, AtomicInteger cancelFlag) {
        Function4 searcher = this.getPagedSearch();
        List result = null;
        if (searcher != null) {
            result = (List) searcher.invoke(1, cancelFlag, query, 10);
        }
        return result != null ? result : Collections.emptyList();
    }

    public Function4<Integer, AtomicInteger, String, Integer, List<VodItem>> getPagedSearch() {
        return null;
    }

    /**
     * Reads the cnn attribute in base 10 and falls back to getConcurrency when it is absent or
     * parses to null; anything below 1 becomes 100. Example: cnn 4 gives 4, cnn 0 gives 100, and
     * no cnn gives the default concurrency of 1.
     */
    public final int getConnectionLimit() {
        String raw = this.settings.attributes.get("cnn");
        Integer parsed = raw != null ? NumberParser.parseInt(10, raw) : null;
        int value = parsed != null ? parsed.intValue() : this.getConcurrency();
        return value >= 1 ? value : 100;
    }

    /**
     * Keys the cache by group title, using Unsorted when the entry has none, so all entries of one
     * group share a single Category. Only the first entry of a group decides its kind and logo:
     * ChannelCategory.forGroupName if it knows the title, else Adult when the entry has a parent
     * code or adult equals 1, else Generic. Later entries get the cached object, and their
     * attributes are ignored.
     */
    public static Category getOrCreateGroup(Map<?, ?> params, Map<String, Category> cache) {
        String group = (String) params.get(M3uEntry.Attr.GROUP_TITLE);
        if (group == null) {
            group = "Unsorted";
        }
        Category cached = cache.get(group);
        if (cached == null) {
            ChannelCategory known = ChannelCategory.forGroupName(group);
            if (known == null && (params.get(M3uEntry.Attr.PARENT_CODE) != null || Objects2.equal(params.get(M3uEntry.Attr.ADULT), "1"))) {
                known = ChannelCategory.Adult;
            }
            if (known != null) {
                cached = new Category(known, group, group);
            } else {
                cached = new Category(ChannelCategory.Generic, group, group);
            }
            String logoUrl = (String) params.get(M3uEntry.Attr.GROUP_LOGO);
            if (logoUrl != null) {
                // A logo without :// is discarded, so a bare or relative value never reaches the
                // category.
                if (!StringUtils.contains(logoUrl, "://", false)) {
                    logoUrl = null;
                }
                if (logoUrl != null) {
                    cached.logoUrl = logoUrl;
                }
            }
            cache.put(group, cached);
        }
        return cached;
    }

    public static final class AccountInfo {
        public final boolean trial;
        public final Integer expiryTime;
        public final String planName;
        public final String notice;

        /**
         * Flag bit 2 discards the expiry and bit 8 the notice; this constructor always gives trial
         * false and a null plan. Example: flags 10 keep neither, while flags 0 keep both.
         */
        public AccountInfo(Integer expiryTime, String notice, int flags) {
            this(false, (flags & 2) != 0 ? null : expiryTime, null, (flags & 8) != 0 ? null : notice);
        }

        public AccountInfo(boolean trial, Integer expiryTime, String planName, String notice) {
            this.trial = trial;
            this.expiryTime = expiryTime;
            this.planName = planName;
            this.notice = notice;
        }

        @Override
        public final String toString() {
            // Collects the trial label, expiry line, plan and notice in that order, skipping
            // absent ones, then joins them with ListUtils.joinToString.
            List parts = new ArrayList();
            if (this.trial) {
                parts.add(BaseApplication.appContext.getString(R.string.trial_account));
            }
            Integer expiryTime = this.expiryTime;
            if (expiryTime != null) {
                // The expiry is multiplied by 1000L, so the product is computed as a long and a
                // large value cannot overflow int before formatting.
                parts.add(BaseApplication.appContext.getString(R.string.expiration) + ": " + DateFormats.formatYearMonthDay(expiryTime.intValue() * 1000L));
            }
            if (this.planName != null) {
                parts.add(this.planName);
            }
            if (this.notice != null) {
                parts.add(this.notice);
            }
            return ListUtils.joinToString(parts, null, null, null, null, 63);
        }
    }
}
