/*
 * Dispatches on the operation code to one of 29 numbered cases or the default. Most cases are
 * lookups: strings from BaseApplication resources or string tables, a parsed Uri, the application
 * info, a provider name set, a sort-order map or a memory cap. Case 5 rebuilds the channel
 * duplicate groups from the queried channel list and the group preferences, and publishes them in
 * ChannelGroups.current. Case 24 orders the endpoints that a ServiceLocator.ChainedDispatcher will
 * try. Cases 8, 17 and 27 and the default start work or persist stored state.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import np.NPFog;
import studio.daldefen.ottnavigator.BaseApplication;

/**
 * Runs one of a fixed set of actions chosen by operation. Each case returns its own result, and
 * cases that only have side effects return UnitObject.instance.
 */
public final class ActionRunner2 implements Action {
    /**
     * Fixed at construction; values 0 to 28 pick a case, and any other value, negative ones
     * included, runs the default flush.
     */
    public final int operation;
    public ActionRunner2(int i) { this.operation = i; }
    @Override
    public final Object invoke() {
        int op = this.operation;
        // Read only by case 25, as its result when MODE reads 1.
        boolean def = true;
        switch (op) {
    // The list capacity comes from IterableUtils.sizeOrDefault with 10 as the default, and the
    // collected names are handed to ListUtils.toSet.
    case 0: { ProviderRegistry registry = ProviderRegistry.instance; Iterable<ProviderRegistry.ProviderEntry> allProviders = (Iterable) ProviderRegistry.allProviders; int capacity = IterableUtils.sizeOrDefault(allProviders, 10); ArrayList names = new ArrayList(capacity); for (ProviderRegistry.ProviderEntry provider : allProviders) { names.add(provider.name); } return ListUtils.toSet(names); }
    case 1: return new Category(ChannelCategory.Favorite, TextTable.getString(2), BaseApplication.instance.getString(NPFog.d(2138595685)));
    case 2: { Analytics.instance.getClass(); Analytics.settingsApplier.getClass(); return SettingsApplier.getSelectedSubtitleIds(); }
    case 3: return Uri.parse(StringDecoder25.decode(3));
    case 4: { SynchronizedLazyImpl network = NetworkUtils.appLazy; return NetworkUtils.getApp().getApplicationInfo(); }
    case 5: {
        ChannelGroups.instance.getClass();
        SynchronizedLazyImpl log2 = Log2.mainHandler;
        Analytics.instance.getClass();
        Analytics.settingsApplier.getClass();
        // This array is used below only to filter channels by channel.number: an empty array keeps
        // every channel, otherwise only channels whose number it contains pass.
        int[] prefixLengths = SettingsApplier.getSelectedSubtitleIds();
        // The mode picks how the grouping key is built: "tvg" uses EPG ids, "name_cat" prefixes
        // the category key, and any other value uses the cleaned tag alone.
        String mode = Prefs.GROUP_MODE.getString(true);
        String suffixText = CoroutineIntrinsics.trimToNull(Prefs.GROUP_SUFFIXES.getString(true));
        List<String> suffixes;
        if (suffixText != null) {
            ArrayList<String> parts = new ArrayList<>();
            suffixes = parts;
            // The suffix text is split on ',' or ';', and each piece is lower-cased with
            // Locale.ROOT and trimmed before it is kept; for example "HD;FHD" gives ["hd", "fhd"].
            for (String part : (Iterable<String>) StringUtils.split(suffixText, new char[]{',', ';'}, 0, 6)) {
                if (part.length() != 0) part = part.toLowerCase(Locale.ROOT);
                String trimmed = CoroutineIntrinsics.trimToNull(part);
                if (trimmed != null) parts.add(trimmed);
            }
        } else {
            // With no suffix text the list is empty, so neither the name stripping nor the group
            // reordering below uses configured suffixes.
            suffixes = EmptyItems.instance;
        }
        HashMap<String, ArrayList<Channel>> map = new HashMap<>();
        Analytics.instance.getClass();
        Iterable<Channel> channelList = (Iterable<Channel>) ChannelListManager.queryChannels(Analytics.channelListManager, null, false, true, false, false, 51);
        ArrayList<Channel> visible = new ArrayList<>();
        for (Channel channel : channelList) {
            boolean keep;
            // A channel is kept only if its number passes the filter and neither its category's
            // resolved meta nor its cached info marks it hidden. A category that is null or
            // resolves to null counts as not hidden.
            if (prefixLengths.length == 0 || ArrayUtils.contains(channel.number, prefixLengths)) {
                Category chSrc = channel.category;
                boolean hidden;
                ChannelMeta meta;
                if (chSrc != null && (meta = chSrc.resolve()) != null) {
                    hidden = Objects2.areEqual(meta.hidden, Boolean.TRUE);
                } else {
                    hidden = false;
                }
                keep = !hidden && !channel.getCachedInfo().isHidden().equals(Boolean.TRUE);
            } else {
                keep = false;
            }
            if (keep) visible.add(channel);
        }
        // Channels are walked in ListUtils.sorted order, so each group list keeps that order until
        // the suffix and dup1 reordering below.
        for (Channel channel : (Collection<Channel>) (Collection) ListUtils.sorted(visible)) {
            String b;
            // For "tvg" the key is the cached "epg" text value, else epgId, else customName; if
            // all three are null, the channel joins no group.
            if (Objects2.areEqual(mode, "tvg")) {
                b = (String) channel.getCachedInfo().textValues.get("epg");
                if (b == null) {
                    b = channel.epgId;
                    if (b == null) b = channel.customName;
                }
            } else {
                b = channel.tag;
                // Stripping runs only on tags containing a space, and only removes a suffix that a
                // space precedes. Configured suffixes go first, then the defaults. With suffixes
                // ["hd"], "News HD" becomes "news hd" and then "news", so it shares a key with a
                // plain "News".
                if (b.length() != 0) b = b.toLowerCase(Locale.ROOT);
                if (StringUtils.containsChar(b, ' ')) {
                    for (String pre : suffixes) { if (StringExt.endsWith(b, " " + pre, false)) b = StringUtils.trim(StringUtils.removeSuffix(b, pre)).toString(); }
                    for (String post : (List<String>) ChannelNameRules.defaultSuffixes.getValue()) { if (StringExt.endsWith(b, " " + post, false)) b = StringUtils.trim(StringUtils.removeSuffix(b, post)).toString(); }
                }
                // In "name_cat" mode the key joins category.key, "_" and the name, so equal names
                // in different categories get separate keys.
                if (Objects2.areEqual(mode, "name_cat")) {
                    Category category = channel.category;
                    b = Strings2.concat(category != null ? category.key : null, "_", b);
                }
            }
            if (b != null) {
                ArrayList<Channel> group = map.get(b);
                if (group == null) { group = new ArrayList<>(); map.put(b, group); }
                group.add(channel);
            }
        }
        // channelKeys maps each grouped channel to its key, and matched maps each key to its
        // ChannelGroups.Group. Both cover only keys shared by two or more channels.
        HashMap channelKeys = new HashMap();
        HashMap matched = new HashMap();
        LinkedHashMap<String, ArrayList<Channel>> duplicates = new LinkedHashMap<>();
        for (Map.Entry<String, ArrayList<Channel>> entry : map.entrySet()) {
            // A key held by a single channel is not a duplicate and is dropped, so that channel
            // gets no group entry.
            if (entry.getValue().size() > 1) duplicates.put(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, ArrayList<Channel>> entry : duplicates.entrySet()) {
            String key = entry.getKey();
            ArrayList<Channel> channels = entry.getValue();
            if (!suffixes.isEmpty()) {
                // Channels whose name matches a configured suffix come first, in suffix order.
                LinkedHashSet<Channel> ordered = new LinkedHashSet<>();
                // The LinkedHashSet keeps each channel at its first position, so a channel that
                // matches several suffixes sits under the earliest one. Adding all channels at the
                // end appends the unmatched ones in their prior order. With suffixes ["hd","sd"]
                // and channels [A "news sd", B "news hd", C "news"], the result is [B, A, C].
                for (String pat : suffixes) {
                    ArrayList<Channel> orderFirst = new ArrayList<>();
                    for (Channel candidate : channels) {
                        String lowerTag = candidate.tag;
                        if (lowerTag.length() != 0) lowerTag = lowerTag.toLowerCase(Locale.ROOT);
                        boolean match;
                        // Unlike key building, a match here needs no leading space, and a tag that
                        // starts with the suffix also matches.
                        if (StringExt.endsWith(lowerTag, pat, false)) {
                            match = true;
                        } else {
                            String tagLower = candidate.tag;
                            if (tagLower.length() != 0) tagLower = tagLower.toLowerCase(Locale.ROOT);
                            match = StringExt.startsWith(tagLower, pat, false);
                        }
                        if (match) orderFirst.add(candidate);
                    }
                    ordered.addAll(orderFirst);
                }
                ordered.addAll(channels);
                channels = new ArrayList<>(ordered);
            }
            Channel winner = null;
            for (Channel candidate : channels) {
                // A channel flagged "dup1" in its cached values overrides the suffix order: the
                // first such channel is moved to the front and so becomes main.
                if (Objects2.areEqual((Boolean) candidate.getCachedInfo().values.get("dup1"), Boolean.TRUE)) { winner = candidate; break; }
            }
            if (winner != null) { channels.remove(winner); channels.add(0, winner); }
            // main is the first channel after both reorderings, and every channel of the group is
            // mapped back to the key.
            Channel main = ListUtils.first(channels);
            ChannelGroups.Group groupInfo = new ChannelGroups.Group(0);
            groupInfo.main = main;
            groupInfo.channels = channels;
            matched.put(key, groupInfo);
            for (Channel channel : channels) { channelKeys.put(channel, key); }
        }
        // The new groups replace ChannelGroups.current in one assignment, and the grouped
        // channels' keys are recomputed only after that.
        ChannelGroups.current = new ChannelGroups.Groups(channelKeys, matched);
        for (Channel channel : (Set<Channel>) channelKeys.keySet()) {
            Analytics.instance.getClass();
            Analytics.repository.getClass();
            // Only channels that ended up in a group get their channelKey recomputed here.
            channel.channelKey = ChannelRepository.computeKey(channel);
        }
        return UnitObject.instance;
    }
    case 6: return DefaultFactory.create();
    case 7: return 1207;
    case 8: { TaskRouter r = new TaskRouter(); r.run(); return UnitObject.instance; }
    // A "live" entry in BaseApplication.sharedMap overrides the string resource, which is read
    // only when that entry is absent.
    case 9: { String k = BaseApplication.sharedMap.get("live"); if (k == null) { Context ctx = BaseApplication.instance; k = (ctx != null ? ctx : null).getString(NPFog.d(2138596017)); } return k; }
    // The cap is a quarter of the heap size from totalMemory, at most 33554432. For a total of 64
    // MiB the quarter, 16 MiB, is returned; at 256 MiB the quarter is 64 MiB, so the cap of 32 MiB
    // wins.
    case 10: return Math.min(33554432L, Runtime.getRuntime().totalMemory() / 4L);
    case 11: return AppPanel.holder.create();
    case 12: { Context ctx = BaseApplication.instance; return (ctx != null ? ctx : null).getString(NPFog.d(2138596739)); }
    case 13: { Context ctx = BaseApplication.instance; return (ctx != null ? ctx : null).getString(NPFog.d(2138595948)); }
    // Builds "first (second)" from two string resources.
    case 14: { Context ctx = BaseApplication.instance; String part = ctx.getString(NPFog.d(2138597313)); Context ctx2 = BaseApplication.instance; return StringConcat.concat(part, " (", (ctx2 != null ? ctx2 : null).getString(NPFog.d(2138595917)), ")"); }
    case 15: return StringTable20.getString(4);
    case 16: return StringDecoder32.decode(0);
    case 17: { Analytics.instance.getClass(); ChannelListManager.refreshAsync(Analytics.channelListManager, null, null, null, 27); return UnitObject.instance; }
    // Same lookup as case 9, with the "vod-video" key.
    case 18: { String k = BaseApplication.sharedMap.get("vod-video"); if (k == null) { Context ctx = BaseApplication.instance; k = (ctx != null ? ctx : null).getString(NPFog.d(2138596468)); } return k; }
    case 19: return XorStringPool.decodeString(0);
    case 20: return MessageStrings.get(3);
    // Maps four display labels to the Provider, Name, Frequency and Number sort orders.
    case 21: return MapUtils.mapOf(new KotlinPair[]{new KotlinPair<>(ProviderLabels.get(0), ChannelFilters.Order.Provider), new KotlinPair<>(StringTable33.decodeString(1), ChannelFilters.Order.Name), new KotlinPair<>(LookupTableText.lookup(1), ChannelFilters.Order.Frequency), new KotlinPair<>(StringTableTwo.decodeString(1), ChannelFilters.Order.Number)});
    case 22: return Prefs.values();
    case 23: return LabelStrings.get(3);
    // Candidate endpoints by name: one DefaultEndpoint and three UrlEndpoints.
    case 24: { Map endpoints = MapUtils.mapOf(new KotlinPair[]{new KotlinPair<>(EndpointNames.get(1), new DefaultEndpoint()), new KotlinPair<>(EncryptedStrings.decrypt(4), new UrlEndpoint(EndpointUrls.get(1))), new KotlinPair<>(ServerNames.get(2), new UrlEndpoint(ServerUrls.get(0))), new KotlinPair<>(MirrorNames.get(3), new UrlEndpoint(StringDecoder25.decode(2)))});
            LinkedHashMap allowed = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) endpoints.entrySet()) {
               // Names in ServiceLocator.ignoredNames are left out of every ordering built below.
               if (!(ServiceLocator.ignoredNames.contains(entry.getKey())))
                  allowed.put(entry.getKey(), entry.getValue());
            }

      String x = ServiceLocator.language;
            ServiceLocator.ChainedDispatcher selection;
            // With no value in ServiceLocator.language, every allowed endpoint is tried, in random
            // order.
            if (x == null) {
                List list = ListUtils.toMutableList((Iterable) allowed.values());
                Collections.shuffle(list);
                selection = new ServiceLocator.ChainedDispatcher(list);
            } else if (StringUtils.contains(x, UrlMarkers.get(4), false)) {
                Collection first = Collections.singletonList(new UrlEndpoint(x));
                ArrayList rest = new ArrayList(allowed.size());
                for (Map.Entry entry : (Set<Map.Entry>) allowed.entrySet()) {
                    rest.add((Endpoint) entry.getValue());
                }
                List list = ListUtils.plus(first, rest);
                selection = new ServiceLocator.ChainedDispatcher(list);
            } else {
                // Otherwise the value is taken as an endpoint name: that entry of allowed goes
                // first, and all other allowed endpoints follow in random order.
                LinkedHashMap others = new LinkedHashMap();

                for (Map.Entry entry : (Set<Map.Entry>) allowed.entrySet()) {
                    if (!(Objects2.areEqual(entry.getKey(), x))) {
                        others.put(entry.getKey(), entry.getValue());
                    }
                }

                ArrayList rest = new ArrayList(others.size());
                for (Map.Entry entry : (Set<Map.Entry>) others.entrySet()) {
                    rest.add((Endpoint) entry.getValue());
                }
                Collection first = Collections.singletonList(allowed.get(x));
                List list = ListUtils.toMutableList(rest);
                Collections.shuffle(list);
                list = ListUtils.plus(first, list);
                selection = new ServiceLocator.ChainedDispatcher(list);
            }

      return selection;
    }
    // Returns true only when ConfigKeys.MODE reads 1, and false for any other value.
    case 25: return ConfigKeys.MODE.getInt() != 1 ? false : def;
    case 26: { VlcFactory factory = VlcFactory.INSTANCE; return EmptyItems.instance; }
    // Refreshes HomeCategoryCache, then commits ProgressStore and saves Crypto.shared, in that
    // order. Unlike the default case, this case catches no failure.
    case 27: { CopyOnWriteArrayList<RowLoader> providers = HomeCategoryCache.providers; HomeCategoryCache.refresh(); ProgressStore store = ProgressStore.instance; store.commit(); Crypto crypto = Crypto.shared; crypto.save(); return UnitObject.instance; }
    case 28: return BaseApplication.instance.getString(NPFog.d(2138597284));
    // Commit and save failures are logged and do not stop the flush. The pending list is copied
    // and cleared while holding its lock, so entries added afterwards wait for the next flush. The
    // copy goes to a FlushTask posted to the Handler from Log2.mainHandler, and since delay is -1
    // it is always posted without delay.
    default: { try { ProgressStore.instance.commit(); Crypto.shared.save(); } catch (Exception e) { SynchronizedLazyImpl v = Log2.mainHandler; Log2.logError(e, null); } ArrayList pending = ProgressStore.pending; ArrayList list; synchronized (pending) { list = new ArrayList(pending); pending.clear(); } SynchronizedLazyImpl log2 = Log2.mainHandler; long delay = -1L; ProgressStore.FlushTask r = new ProgressStore.FlushTask(list); if (delay <= 0L) { ((Handler) Log2.mainHandler.getValue()).post(r); } else { ((Handler) Log2.mainHandler.getValue()).postDelayed(r, delay); } return UnitObject.instance; }
        }
    }
}
