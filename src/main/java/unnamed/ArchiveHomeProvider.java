package unnamed;

import androidx.fragment.app.FragmentActivity;
import studio.daldefen.ottnavigator.AppGlobals;

import android.content.Context;
import android.content.res.Resources;

import appnovatica.stbp.R;

import studio.daldefen.ottnavigator.BaseApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ArchiveHomeProvider implements RowLoader {

    public static volatile String cachedValue;

    public static final ArchiveHomeProvider INSTANCE = new ArchiveHomeProvider();

    public static final List<String> MORE_TILE_IDS = Arrays.asList("tv_more1", "tv_more2");

    @Override
    public final List<HomeEntry> loadRows(ResultFilter filter) {
        cachedValue = computeCacheKey(); // what the rows are built from, for scheduleRefresh (ValueFactory2 1)
        File cacheDir = ProgrammeCache.cacheDir;
        if (!ProgrammeCache.isEnabledOnDevice()) {
            return EmptyList.INSTANCE;
        }

        ArchiveIndex snap = ProgrammeCache.buildSnapshot();
        if (snap == null) {
            Iterable<HomeEntry> entries = (Iterable) filter.entries;
            List<HomeEntry> programmeEntries = new ArrayList<>();
            for (HomeEntry element : entries) {
                if (element.kind == HomeEntry.EntryKind.Programmes) {
                    programmeEntries.add(element);
                }
            }
            List<HomeEntry> rows = new ArrayList<>(IterableUtils.sizeOrDefault(programmeEntries, 10));
            for (HomeEntry entry : programmeEntries) {
                String label = rowTitleFor(entry.id);
                HomeEntry row = new HomeEntry(entry.id, entry.kind, label == null ? entry.title : label, entry.items, entry.extra, rowOrderFor(entry.id), false, entry.order, 64);
                rows.add(row);
            }
            return rows;
        }

        List<ArchiveBuckets.ArchiveBucket> buckets = ArchiveBuckets.allBuckets(snap);
        ArchiveData idx = snap.data;
        Iterable moreBuckets = ListUtils.take(buckets, MORE_TILE_IDS.size());
        List moreRows = new ArrayList<>(IterableUtils.sizeOrDefault(moreBuckets, 10));
        int tileIndex = 0;
        for (Object o : moreBuckets) {
            int nextIndex = tileIndex + 1;
            if (tileIndex < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ArchiveBuckets.ArchiveBucket bucket = (ArchiveBuckets.ArchiveBucket) o;
            String displayName = idx.labels[bucket.labelIndex];
            String tileKey = MORE_TILE_IDS.get(tileIndex);
            String bucketKey = StringConcat.concat("More:", displayName);
            int[] rowsIdx = bucket.rows;
            int resLen = Math.min(rowsIdx.length, 20);
            int[] programmeIndices = new int[resLen];
            for (int i4 = 0; i4 < resLen; i4++) {
                programmeIndices[i4] = snap.programmeOf(rowsIdx[i4]);
            }
            moreRows.add(buildRow(snap, filter, tileKey, bucketKey, programmeIndices, true, false, false, LiveBrowser.RowType.More1.fromKey(displayName), 192));
            tileIndex = nextIndex;
        }
        boolean isDebug = BuildFlags.debugEnabled;
        List rows = ListUtils.plus((Collection) Collections.singletonList(buildRowFromEnum(snap, filter, "tv_fresh", LiveBrowser.RowType.Fresh, ArchiveBuckets.recentBuckets(snap), 64)), moreRows);
        File cacheDir2 = ProgrammeCache.cacheDir;
        HomeEntry[] extraRows = {
            buildRowFromEnum(snap, filter, "tv_evening", LiveBrowser.RowType.Evening, ArchiveBuckets.eveningBuckets(snap, ProgrammeCache.computeOrder(idx)), 224),
            buildRowFromEnum(snap, filter, "tv_expiring", LiveBrowser.RowType.Expiring, SharedUtils.selectTopRecentIndices(snap, filter.timeout, 4), 160)
        };
        return ListUtils.plus(rows, ArrayUtils.toList(extraRows));
    }

    public static HomeEntry buildRowFromEnum(ArchiveIndex archiveIndex, ResultFilter resultFilter, String str, LiveBrowser.RowType rowType, int[] iArr, int i) {
        boolean isDebug = (i & 32) == 0;
        boolean z = (i & 64) == 0;
        boolean z2 = (i & 128) == 0;
        return buildRow(archiveIndex, resultFilter, str, rowType.name(), iArr, isDebug, z, z2, null, 256);
    }

    public static HomeEntry buildRow(ArchiveIndex archiveIndex, ResultFilter resultFilter, String str, String str2, int[] iArr, boolean z, boolean z2, boolean z3, String str3, int i) {
        boolean z4 = (i & 64) != 0 ? false : z2;
        boolean z5 = (i & 128) != 0 ? false : z3;
        String title = (i & 256) != 0 ? null : str3;
        int resLen = Math.min(iArr.length, 20);
        List cards = new ArrayList(resLen);
        for (int programmeIndex : iArr) {
            if (cards.size() >= 20) {
                break;
            }
            if (programmeIndex >= 0) {
                Card card = createTile(archiveIndex, programmeIndex, z, z4, z5, 0L, 32);
                if (card != null && (card = resultFilter.matches(card.item.index) ? card : null) != null) {
                    cards.add(card);
                }
            }
        }
        HomeEntry.EntryKind entryKind = HomeEntry.EntryKind.Programmes;
        if (title == null) {
            title = rowTitleFor(str);
            if (title == null) {
                title = "";
            }
        }
        String str4 = StringConcat.concat("tv:", str2);
        int rowOrder = rowOrderFor(str);
        return new HomeEntry(str, entryKind, title, cards, str4, rowOrder, false, 0, 192);
    }

    public static int rowOrderFor(String rowId) {
        switch (rowId) {
            case "tv_fresh":
                return 120;
            case "tv_more1":
                return 130;
            case "tv_more2":
                return 131;
            case "tv_evening":
                return 230;
            default:
                break;
        }
        return 240;
    }

    public static String rowTitleFor(String rowId) {
        switch (rowId.hashCode()) {
            case -1547787463:
                if (rowId.equals("tv_expiring")) {
                    Context context = BaseApplication.instance;
                    return (context == null ? null : context).getString(R.string.archive_list_expiring);
                }
                break;
            case 471253297:
                if (rowId.equals("tv_fresh")) {
                    Context context = BaseApplication.instance;
                    return (context == null ? null : context).getString(R.string.archive_home_fresh);
                }
                break;
            case 1129720779:
                if (rowId.equals("tv_evening")) {
                    Context context = BaseApplication.instance;
                    return (context == null ? null : context).getString(R.string.archive_home_evening);
                }
                break;
        }
        return null;
    }

    // Bits of skipMask replace the matching arguments with their defaults.
    public static Card createTile(ArchiveIndex idx, int programmeIndex, boolean noFavorite, boolean showLocked, boolean isFreshTile, long subtitleOverride, int skipMask) {
        int noFlag = 0;
        boolean appendId = (skipMask & 4) != 0 ? false : noFavorite;
        int lockedFlag = (skipMask & 8) != 0 ? 0 : showLocked ? 1 : 0;
        boolean fresh = (skipMask & 16) != 0 ? false : isFreshTile;
        long subtitleValue = (skipMask & 32) != 0 ? 0L : subtitleOverride;

        ArchiveData archiveData = idx.data;
        File cacheDir = ProgrammeCache.cacheDir;
        Channel ch = ProgrammeCache.programmeAt(archiveData, programmeIndex);
        if (ch == null) return null;

        int rIdx = archiveData.rowOf(programmeIndex);
        int startSec = archiveData.startSecondsOf(programmeIndex);
        int durationSec = archiveData.durationMinutesOf(programmeIndex) * 60;

        VodItem item = new VodItem(null, ContentGroup.Show);
        item.index = ch.number;
        item.info.title = archiveData.titleOf(rIdx);
        item.info.posterUrl = ArchiveFrameCapturer.INSTANCE.getFramePath(archiveData, rIdx);
        item.info.seasonNumber = archiveData.seasonOf(programmeIndex);
        item.info.episodeNumber = archiveData.episodeOf(programmeIndex);
        item.info.episodeTotal = archiveData.episodeTotalOf(programmeIndex);
        item.info.year = archiveData.yearOf(rIdx);
        item.info.runtime = archiveData.buffer.get(rIdx * 44 + archiveData.recordOffset + 29) & 0xFF;

        Channel channel = ProgrammeCache.programmeAt(archiveData, programmeIndex);
        WatchedListWriter.Entry watchedEntry = null;
        if (channel != null) {
            long startMs = archiveData.startSecondsOf(programmeIndex) * 1000L;
            watchedEntry = ProgrammeRepository.INSTANCE.findEntry(new ProgramEntry(startMs, archiveData.durationMinutesOf(programmeIndex) * 60000L + startMs, channel.channelKey));
        }
        int position = watchedEntry != null ? watchedEntry.position : 0;

        String tileKey = "tv:" + ch.channelKey + "/" + startSec;
        String tileSubtitle = buildTileSubtitle(item, startSec, ch);
        int tilePos = MathUtils.clampInt(position, 0, durationSec);

        String channelKey = ch.channelKey;
        Long serverId = appendId ? archiveData.idOf(rIdx) : null;
        String serverSuffix = (serverId != null ? "\u0001" + serverId : "");
        String sourceUrl = channelKey + "\u0001" + startSec + serverSuffix;
        String str5 = ch.channelKey;
        int freshFlag = fresh ? 2 : noFlag;

        return new Card(item, tileKey, false, tileSubtitle, tilePos, durationSec, null, 0L, 2, sourceUrl, str5, lockedFlag | freshFlag, subtitleValue, 448);
    }

    public static String buildTileSubtitle(VodItem item, int startSec, Channel ch) {
        ProgramEntry info = item.info;
        String seriesLabel = ArchiveUi.formatSeriesNumber(info.seasonNumber, info.episodeNumber, info.episodeTotal);
        String durationLabel = ArchiveUi.formatDuration(startSec);
        String channelName = ch.displayName();
        String resolvedChannel = (channelName == null || StringUtils.isBlank(channelName) || channelName.equals(info.title)) ? null : channelName;
        return ListUtils.joinToString(ArrayUtils.toList(new String[]{seriesLabel, durationLabel, resolvedChannel}), " \u00b7 ", null, null, null, 62);
    }

    @Override
    public final TileDisplay buildDisplay(HomeEntry entry, Card card, Object programme, Resources stringResolver) {
        String noImage = null;
        ProgramEntry programEntry = programme instanceof ProgramEntry ? (ProgramEntry) programme : null;
        int durationSec = card.duration;
        VodItem item = card.item;
        String yearLabel = item.info.year <= 0 ? null : String.valueOf(item.info.year);
        String ratingLabel = item.info.runtime <= 0 ? null : DispatchAction.concat(item.info.runtime, "+");
        String durationLabel = durationSec >= 60 ? DateFormats.formatOffsetDuration(stringResolver, durationSec) : null;
        String tagsLine = ListUtils.joinToString(ArrayUtils.toList(new String[]{yearLabel, ratingLabel, durationLabel}), "   ", null, null, null, 62);
        String title = card.getDisplayTitle();
        String descriptionOrEmpty = AppUtils.trimToNull(programEntry != null ? programEntry.getSummary() : null);
        if (descriptionOrEmpty == null) {
            descriptionOrEmpty = "";
        }
        String url;
        if (programEntry == null || (url = programEntry.posterUrl) == null) {
            url = item.info.posterUrl;
        }
        String imageUrl = url != null && url.length() > 0 ? url : noImage;
        return new TileDisplay(title, tagsLine, descriptionOrEmpty, imageUrl);
    }

    @Override
    public final String backdropUrl(Card card) {
        String channelKey = card.channelKey;
        if (channelKey != null) {
            File cacheDir = ProgrammeCache.cacheDir;
            Channel channel = ProgrammeCache.programmeByKey(channelKey);
            if (channel != null) {
                String logoUrl = channel.logo;
                if (logoUrl != null && !StringUtils.isBlank(logoUrl)) {
                    return logoUrl;
                }
            }
        }
        return null;
    }

    @Override
    public final void fetchPreview(Card card, Object entries, kotlin.jvm.functions.Function1 callback) {
        if (entries != null) return;

        Card.ArchiveRef ref = card.getArchiveRef();
        if (ref == null) return;

        TaskUtils.scheduleDelayed(Long.valueOf(1L).longValue(), new MultiTask(ref, 1, callback));
    }

    @Override
    public final void load(FragmentHost host, HomeEntry homeEntry, Card card) {
        FragmentActivity activity = host.getActivity();
        if ((activity != null)) {
            ArchiveTriple<ArchiveIndex, Card.ArchiveRef, Integer> triple = resolveArchiveRequest(host, homeEntry, card);
            if (triple == null) return;

            ArchiveIndex index = triple.first;
            Card.ArchiveRef ref = triple.second;
            int targetProgrammeIdx = triple.third;

            Long targetEpisodeId = ref.episodeId;
            if (targetEpisodeId != null) {
                int idx = index.data.findIndex(targetEpisodeId);
                if (idx >= 0 && index.countIn(idx) > 1) {
                    new ProgrammeDetailDialog(index, idx, null).show(activity);
                    return;
                }
                if (targetProgrammeIdx < 0 && idx >= 0) targetProgrammeIdx = index.programmeOf(idx);
            }
            if (targetProgrammeIdx >= 0) {
                ArchiveUi.openAiringList(activity, index, targetProgrammeIdx, new TileAction(1, host), new StartupTask(1), new ArchivePlayback(index, targetProgrammeIdx, activity, null));
                return;
            }
            showEmptyArchiveMessage(host);
        }
    }

    @Override
    public final void prefetch(FragmentHost host, HomeEntry homeEntry, Card card) {
        FragmentActivity activity = host.getActivity();
        if ((activity != null)) {
            ArchiveTriple<ArchiveIndex, Card.ArchiveRef, Integer> triple = resolveArchiveRequest(host, homeEntry, card);
            if (triple == null) return;

            ArchiveIndex index = triple.first;
            int target = triple.third;
            if (target >= 0) {
                ArchiveUi.openAiringList(activity, index, target, new ActionLambda(3, host), new LazyValueSupplier2(1), new TwoArgFunction(0, activity));
            } else showEmptyArchiveMessage(host);

        }
    }

    public static void showEmptyArchiveMessage(FragmentHost fragmentHost) {
        FragmentActivity activity = fragmentHost.getActivity();
        if (activity != null) {
            Context context = BaseApplication.instance;
            UiUtils.showMessage(UiUtils.INSTANCE, activity, (context == null ? null : context).getString(R.string.archive_list_empty));
        }
        CopyOnWriteArrayList<RowLoader> it = HomeCategoryCache.providers;
        HomeCategoryCache.requestRefreshMasked(3, false);
    }

    public static ArchiveTriple<ArchiveIndex, Card.ArchiveRef, Integer> resolveArchiveRequest(FragmentHost fragmentHost, HomeEntry homeEntry, Card card) {
        FragmentActivity activity = fragmentHost.getActivity();
        if (activity == null) return null;

        String rowKey = homeEntry.more;
        if (rowKey != null && kotlin.text.StringsKt.startsWith(rowKey, "tv:", false)) {
            String moreTypeKey = rowKey.substring("tv:".length());
            LiveBrowser.RowType moreType = LiveBrowser.Companion.fromKey(moreTypeKey);
            if (moreType != null && LiveBrowser.Companion.isPremiumRowType(moreType)) {
                PremiumAction premiumAction = ActionMenus.activeSink;
                if (premiumAction != null) premiumAction.invoke(activity, null);
                else {
                    BaseApplication.Companion.getManager().start();
                    HashMap<String, String> properties = AppGlobals.properties;
                    Context context = BaseApplication.instance;
                    UiUtils.showMessage(UiUtils.INSTANCE, activity, (context == null ? null : context).getString(R.string.feature_requires_premium));
                }
                return null;
            }
        }

        Card.ArchiveRef ref = card.getArchiveRef();
        if (ref == null) return null;

        File cacheDir = ProgrammeCache.cacheDir;
        ArchiveIndex index = ProgrammeCache.buildSnapshot();
        if (index == null) {
            Context context = BaseApplication.instance;
            UiUtils.showMessage(UiUtils.INSTANCE, activity, (context == null ? null : context).getString(R.string.archive_preparing));
            return null;
        }

        int targetProgrammeIdx = ProgrammeCache.findIndexAt(index.data, ref.channelKey, ref.startSec * 1000L);
        if (targetProgrammeIdx < 0 || !index.isValid(targetProgrammeIdx)) targetProgrammeIdx = -1;

        return new ArchiveTriple<>(index, ref, Integer.valueOf(targetProgrammeIdx));
    }

    @Override
    public final TileState stateOf(Card tile) {
        Card.ArchiveRef ref = tile.getArchiveRef();

        int durationSec = tile.duration;
        int savedPosSec = tile.progress;
        int flags = tile.flags;

        if (ref == null) {
            return new TileState(tile.subtitle,
                    (savedPosSec > 0 && durationSec > savedPosSec) ? (durationSec - savedPosSec) : 0,
                    tile.getProgressFraction(), false, false, null, 248);
        }

        int broadcastSec = ref.startSec;
        File cacheDir = ProgrammeCache.cacheDir;
        Channel channel = ProgrammeCache.programmeByKey(ref.channelKey);

        long startMs = broadcastSec * 1000L;
        Integer actualPositionSec = null;
        if (channel != null) {
            Long endTime = Long.valueOf(startMs + (durationSec * 1000L));
            WatchedListWriter.Entry entry = ProgrammeRepository.INSTANCE.findEntry(new ProgramEntry(startMs, endTime.longValue(), ref.channelKey));
            if (entry != null) {
                actualPositionSec = Integer.valueOf(entry.position);
            }
        }

        int resolvedPosition = actualPositionSec != null ? actualPositionSec : savedPosSec;
        float progress = -1.0f;
        if (resolvedPosition > 0 && durationSec > 0) {
            progress = MathUtils.clampFloat((float) resolvedPosition / durationSec, 0.0f, 1.0f);
        }
        boolean isCompleted = progress >= 0.95;
        boolean isPremium = (flags & 1) != 0;
        String string = channel == null ? tile.subtitle : buildTileSubtitle(tile.item, broadcastSec, channel);
        String str = null;
        if (isPremium && channel != null) {
            int expirySec = broadcastSec - (int) (channel.getExpiryTime() / 1000L);
            if (expirySec > 0) {
                Context context = BaseApplication.instance;
                String formatted = DateFormats.formatOffsetDuration((context == null ? null : context).getResources(), Math.max(60, expirySec));
                if (formatted != null) {
                    Context context2 = BaseApplication.instance;
                    String string2 = (context2 == null ? null : context2).getString(R.string.archive_tile_left);

                    str = String.format(string2, Arrays.copyOf(new Object[]{formatted}, 1));
                }
            }
        } else {
            boolean isAiring = (flags & 2) != 0;
            if (isAiring && resolvedPosition <= 0) {
                Context context = BaseApplication.instance;
                str = (context == null ? null : context).getString(R.string.archive_tile_new);
            }
        }
        int displayRemaining = (isCompleted || isPremium || progress < 0.0f) ? 0 : durationSec - resolvedPosition;
        float displayProgress = isCompleted ? -1.0f : progress;
        return new TileState(string, displayRemaining, displayProgress, isCompleted, false, str, 144);
    }

    // Fingerprint of everything the archive rows depend on.
    public final String computeCacheKey() {
        File cacheDir = ProgrammeCache.cacheDir;
        if (!ProgrammeCache.isEnabledOnDevice()) return "";
        if (ProgrammeCache.currentIndex() == null && ProgrammeCache.isEnabled()) {
            try {
                File cacheDir2 = ProgrammeCache.cacheDir;
                if (cacheDir2 != null) ProgrammeCache.tryLoadExisting(new File(cacheDir2, "programmes.oaix"), ProgrammeCache.collectProgrammes());
            } catch (Exception e) {
                TaskUtils.logError(e, null);
            }
        }
        File cacheDir3 = ProgrammeCache.cacheDir;
        ArchiveData idx = ProgrammeCache.currentIndex();
        long indexSize = idx != null ? idx.size : 0L;
        List items = ChannelStoreCache.INSTANCE.loadConfig().getItems();
        int itemCount = items.size();
        long[] ids = new long[itemCount];
        int frameCacheHash = 0;
        for (int i = 0; i < itemCount; i++) {
            ids[i] = ((ChannelStore.Entry) items.get(i)).id;
        }
        int contentListHash = 17;
        int itemsHash = 17;
        for (int i = 0; i < itemCount; i++) itemsHash = (itemsHash * 31) + Long.hashCode(ids[i]);

        File cacheDir4 = ProgrammeCache.cacheDir;
        ArchiveData archiveIndex = ProgrammeCache.currentIndex();
        int orderHash;
        int[] order;
        if (archiveIndex != null && (order = ProgrammeCache.computeOrder(archiveIndex)) != null) {
            orderHash = Arrays.hashCode(order);
        } else {
            orderHash = 0;
        }
        List<Byte> watchedTypes = Arrays.asList((byte) 1, (byte) 2);

        Iterator it = ListUtils.take((Iterable) ProgrammeRepository.INSTANCE.filterByTypes(watchedTypes), 150).iterator();
        while (it.hasNext()) {
            WatchedListWriter.Entry entry = (WatchedListWriter.Entry) it.next();
            int separatorHash = entry.program.separator.hashCode() * 31;
            int mixed = (Long.hashCode(entry.program.startTime) + separatorHash) * 31 + contentListHash * 31;
            contentListHash = entry.position + mixed;
        }
        Analytics.INSTANCE.getClass();
        Iterator it2 = ((List<ProgramEntry>) SessionTracker.getCurrentList()).iterator();
        while (it2.hasNext()) {
            ProgramEntry e = (ProgramEntry) it2.next();
            int separatorHash = e.separator.hashCode() * 31 + contentListHash * 31;
            contentListHash = Long.hashCode(e.startTime) + separatorHash;
        }
        File cacheDir5 = ProgrammeCache.cacheDir;
        long now = System.currentTimeMillis();
        long hourSlot = (now + TaskUtils.retryDelay) / (1000 * 60 * 60);
        JpegFileCache frameCache = ArchiveFrameCapturer.INSTANCE.getCache();
        frameCache.loadEntries();
        synchronized (frameCache.lock) {
            HashMap<Long, Long> timestampMap = frameCache.entries;
            if (timestampMap != null) {
                Set<Long> keys = timestampMap.keySet();
                if (keys != null) {
                    for (Long key : keys) {
                        frameCacheHash += key.hashCode();
                    }
                }
            }
        }
        return indexSize + "|" + itemsHash + "|" + contentListHash + "|" + hourSlot + "|" + orderHash + "|" + frameCacheHash;
    }

    public final void scheduleRefresh() {
        TaskUtils.scheduleDelayed(Long.valueOf(1L).longValue(), new ValueFactory2(1));
    }
}
