/*
 * Builds the provider choice sheet for one channel and the sheet for mapping that channel to guide
 * entries. The constructor schedules showProviderList, which gathers the sources of the channel's
 * handler and keeps the usable ones. It offers those, followed by merged global sources, as
 * options whose actions start ProviderRunnable. showEpgMenu takes scored ProviderMatcher
 * candidates and an optional title prefix. It lists a best-match section and a full name section,
 * and each item wires the chosen option and candidate into a DeferredAction3.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import appnovatica.stbp.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;

import np.NPFog;

import studio.daldefen.ottnavigator.BaseApplication;

public final class ProviderMenu {
    public final Activity activity;
    public final Channel config;
    /**
     * Built from the same channel as config; showProviderList reads its channel to find the
     * handler.
     */
    public final ProviderMatcher matcher;
    /** The provider entry that holds the channel; null when none does. */
    public final ProviderRegistry.ProviderEntry provider;

    public ProviderMenu(Activity activity, Channel config) {
        this.activity = activity;
        this.config = config;
        this.matcher = new ProviderMatcher(config);
        this.provider = ProviderRegistry.findProviderFor(config);
        // The list is shown through TaskUtils.schedule2 rather than directly inside the
        // constructor.
        TaskUtils.schedule2(() -> { showProviderList(); return UnitObject.instance; });
    }

    public final void showProviderList() {
        Collection collection;
        ProviderMatcher matcher = this.matcher;
        // Without a handler the collection stays empty, and the user gets a message instead of a
        // sheet.
        BaseProvider provider = ProviderRegistry.findHandler(matcher.channel);
        if (provider == null) {
            collection = EmptyList.INSTANCE;
        } else {
            SessionState state = new SessionState(false);
            ProviderRegistry.ProviderEntry settings = provider.settings;
            ArrayList<StreamInfo> sources = StreamInfo.SourceFactory.collectSources(state, settings);
            ArrayList<StreamInfo> list = new ArrayList<>();
            int size = sources.size();
            for (int index = 0; index < size; index++) {
                StreamInfo providerInfo = sources.get(index);
                // Sources with id 3 are never offered.
                if (providerInfo.id == 3) {
                    continue;
                }
                Collection<Integer> channelIds = (Collection<Integer>) providerInfo.channelIds;
                boolean isEmpty = true;
                if (channelIds != null && !channelIds.isEmpty()) {
                    isEmpty = false;
                }
                // A source counts only when it has at least one channel id and a URL; a null
                // channel list counts as empty.
                if (isEmpty || providerInfo.url == null) {
                    continue;
                }
                list.add(providerInfo);
            }
            // Insertion order is kept, so provider options come before global ones, and an option
            // equal to one already added is dropped.
            LinkedHashSet<ProviderMatcher.Option> options = new LinkedHashSet<>();
            collection = options;
            ArrayList<ProviderMatcher.Option> providerOptions = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator<StreamInfo> iterator = list.iterator();
            int i = 0;
            while (iterator.hasNext()) {
                StreamInfo providerInfo2 = iterator.next();
                int i2 = i + 1;
                // The counter goes negative only if it overflows int, which is reported as an
                // index overflow.
                if (i < 0) {
                    CollectionsHelper.throwIndexOverflow();
                    throw null;
                }
                int id = providerInfo2.id;
                String url = providerInfo2.url;
                String title;
                if (id == 2) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Provider ");
                    sb.append(i2);
                    title = sb.toString();
                } else {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("Provider ");
                    sb2.append(url == null ? null : kotlin.text.StringsKt.substringAfter(url, "://", url));
                    title = sb2.toString();
                }
                providerOptions.add(new ProviderMatcher.Option(title, url));
                i = i2;
            }
            options.addAll(providerOptions);
            // Merged sources are built from the kept provider sources and get the "Global " prefix
            // with the same URL trimming.
            Iterable<StreamInfo> iterable = (Iterable<StreamInfo>) StreamInfo.SourceFactory.mergeSources(list, state, false);
            ArrayList<ProviderMatcher.Option> globalOptions = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (StreamInfo streamInfo : iterable) {
                StringBuilder sb3 = new StringBuilder();
                sb3.append("Global ");
                String url2 = streamInfo.url;
                sb3.append(url2 == null ? null : kotlin.text.StringsKt.substringAfter(url2, "://", url2));
                globalOptions.add(new ProviderMatcher.Option(sb3.toString(), streamInfo.url));
            }
            options.addAll(globalOptions);
        }
        // Reached empty when there is no handler, or when nothing survives filtering and merging.
        if (collection.isEmpty()) {
            Context context = BaseApplication.instance;
            UiUtils.showMessage(UiUtils.INSTANCE, this.activity, context.getString(NPFog.d(2138596263)));
            return;
        }
        Context context = BaseApplication.instance;
        OptionSheet menu = new OptionSheet(14, null, context.getString(NPFog.d(2138595625)), false);
        OptionSheet.addMonitor$default(menu, this.config.tag, null, 2);
        for (ProviderMatcher.Option option : (Collection<ProviderMatcher.Option>) collection) {
            // Each action captures the option of its own iteration, so every entry acts on its own
            // URL.
            OptionSheet.addOption$default(menu, option.title, null, null, false, false, null, null, null, null, null, null, false, null, null, false, null, null, null, (Action) () -> {
                // the source's guide is read in the background (ProviderRunnable, created nowhere else)
                new ProviderRunnable(this, option).run();
                return UnitObject.instance;
            }, 524286);
        }
        menu.show(this.activity);
    }

    /**
     * Fills the guide mapping sheet in three parts: a filter entry handed matches and selected, a
     * best-match section, and an unsorted section of names. When channelTitle is not null, it
     * keeps only names that start with it, ignoring case.
     */
    public final void showEpgMenu(ArrayList<ProviderMatcher.Candidate> matches, ProviderMatcher.Option selected, String channelTitle) {
        String title = BaseApplication.instance.getString(R.string.btn_provider_attr_epg);
        OptionSheet menu = new OptionSheet(12, new DispatchingLambda(6, this), title, false);
        OptionSheet.addMonitor$default(menu, this.config.tag, null, 2);
        OptionSheet.addOption$default(menu, BaseApplication.instance.getString(R.string.cfg_channel_manager_filters), "", null, false, false, new IconRes(27), null, null, null, null, null, false, null, null, false, null, null, null, new FilterAction(this, matches, selected, 5), 524252);
        menu.addItem(BaseApplication.instance.getString(R.string.map_channel_to_epg_best));
        ArrayList<ProviderMatcher.Candidate> filtered = new ArrayList<ProviderMatcher.Candidate>();
        for (ProviderMatcher.Candidate candidate : matches) {
            // Written as a negated comparison, this also drops a NaN score; 0.29 is skipped and
            // 0.3 is kept.
            if (!(candidate.getScore() >= 0.3d)) {
                continue;
            }
            if (channelTitle != null) {
                Iterable<String> list = candidate.names;
                // With a title filter, a candidate without names cannot match and is skipped.
                if ((list instanceof Collection) && ((Collection) list).isEmpty()) {
                    continue;
                }
                boolean any = false;
                for (String str : list) {
                    if (kotlin.text.StringsKt.startsWith(str, channelTitle, true)) {
                        any = true;
                        break;
                    }
                }
                if (!any) {
                    continue;
                }
            }
            filtered.add(candidate);
        }
        // At most 20 candidates are shown, in the order EpgEntryComparator(1) gives.
        for (ProviderMatcher.Candidate candidate2 : (Iterable<ProviderMatcher.Candidate>) kotlin.collections.CollectionsKt.take((Iterable) kotlin.collections.CollectionsKt.sortedWith(filtered, new EpgEntryComparator(1)), 20)) {
            StringBuilder sb = new StringBuilder();
            double score = candidate2.getScore();
            // A score of 0.876 is shown as "88%  " followed by all of the candidate's names joined
            // by commas, since a limit of -1 truncates nothing.
            sb.append(kotlin.math.MathKt.roundToInt(score * 100.0));
            sb.append("%  ");
            sb.append(kotlin.collections.CollectionsKt.joinToString(candidate2.names, ", ", "", "", -1, "...", null));
            OptionSheet.addOption$default(menu, sb.toString(), candidate2.label, null, false, false, null, null, null, null, null, null, false, null, null, false, null, null, null, new DeferredAction3(this, selected, candidate2, 3), 524284);
        }
        menu.addItem(BaseApplication.instance.getString(R.string.category_by_unsorted));
        ArrayList<KotlinPair> pairArray = new ArrayList<KotlinPair>();
        // This section ignores score, and a candidate appears once for each of its names that
        // passes the title filter.
        for (ProviderMatcher.Candidate candidate3 : matches) {
            for (String str2 : candidate3.names) {
                if (channelTitle != null && !kotlin.text.StringsKt.startsWith(str2, channelTitle, true)) {
                    continue;
                }
                pairArray.add(new KotlinPair(str2, candidate3));
            }
        }
        // Pairs of name and candidate are sorted by MultiKeyComparator(0), and each row shows the
        // name with the candidate's label as its second text.
        Iterable<KotlinPair> sorted = (Iterable<KotlinPair>) kotlin.collections.CollectionsKt.sortedWith(pairArray, new MultiKeyComparator(0));
        for (KotlinPair pair : sorted) {
            String name = (String) pair.first;
            ProviderMatcher.Candidate candidate4 = (ProviderMatcher.Candidate) pair.second;
            OptionSheet.addOption$default(menu, name, candidate4.label, null, false, false, null, null, null, null, null, null, false, null, null, false, null, null, null, new DeferredAction3(this, selected, candidate4, 3), 524284);
        }
        menu.show(this.activity);
    }

}
