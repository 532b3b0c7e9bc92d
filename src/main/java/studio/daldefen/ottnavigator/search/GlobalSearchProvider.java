/*
 * Answers the system's search-suggestion queries with a cursor in the SearchManager suggestion
 * columns, listing matching live channels first and then VOD items. The live part and the VOD part
 * each depend on a bit of Flags.state, and when that bit is clear a single placeholder "loading"
 * row is shown in its place. VOD matches come from providers that offer a paged search when at
 * least one does and the query has three or more characters. Otherwise they come from a local
 * filter over the VOD source. A lifecycle listener registered in onCreate and removed in shutdown
 * schedules a delayed change notification on resume, stop, cancel and suspend.
 */
package studio.daldefen.ottnavigator.search;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.ActionTask6;
import unnamed.ActivityNavigator;
import unnamed.Analytics;
import unnamed.BaseProvider;
import unnamed.Category;
import unnamed.Channel;
import unnamed.ChannelListManager;
import unnamed.DefaultSourceRegistry;
import unnamed.DispatchingLambda;
import unnamed.EmptyList;
import unnamed.Flags;
import unnamed.SynchronizedLazyImpl;
import unnamed.LifecycleDispatcher;
import unnamed.ListUtils;
import unnamed.MatchOrJsonEntry;
import unnamed.Prefs;
import unnamed.ProviderRegistry;
import kotlin.jvm.functions.Function4;
import unnamed.StringConcat;
import unnamed.StringUtils;
import unnamed.TaskUtils;
import unnamed.VodItem;

public final class GlobalSearchProvider extends ContentProvider {

    /**
     * Each of the four callbacks goes through notifyChanged, so each of these lifecycle events
     * leads to one notification 100 ms later.
     */
    public final LifecycleDispatcher.LifecycleListener contentListener;
    public final SynchronizedLazyImpl uriMatcher;
    /**
     * The value serves two purposes: it is the prefix of the provider authority, and it is the
     * scheme of the intent data URIs built by channelRow and vodRow.
     */
    public final SynchronizedLazyImpl uriBase;
    public final SynchronizedLazyImpl lazyChannels;

    /**
     * Every row builder below returns 13 values in exactly this column order: id, two text lines,
     * card image, content type, video width and height, year, duration, intent action, data, data
     * id and extra data.
     */
    public final static String[] suggestColumns = new String[]{BaseColumns._ID, SearchManager.SUGGEST_COLUMN_TEXT_1, SearchManager.SUGGEST_COLUMN_TEXT_2, SearchManager.SUGGEST_COLUMN_RESULT_CARD_IMAGE, SearchManager.SUGGEST_COLUMN_CONTENT_TYPE, SearchManager.SUGGEST_COLUMN_VIDEO_WIDTH, SearchManager.SUGGEST_COLUMN_VIDEO_HEIGHT, SearchManager.SUGGEST_COLUMN_PRODUCTION_YEAR, SearchManager.SUGGEST_COLUMN_DURATION, SearchManager.SUGGEST_COLUMN_INTENT_ACTION, SearchManager.SUGGEST_COLUMN_INTENT_DATA, SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID, SearchManager.SUGGEST_COLUMN_INTENT_EXTRA_DATA};

    public GlobalSearchProvider() {
        contentListener = new LifecycleDispatcher.LifecycleListener() {
            @Override
            public void onResume() {
                GlobalSearchProvider.notifyChanged(GlobalSearchProvider.this);
            }

            @Override
            public void onStop() {
                GlobalSearchProvider.notifyChanged(GlobalSearchProvider.this);
            }

            @Override
            public void onCancel() {
                GlobalSearchProvider.notifyChanged(GlobalSearchProvider.this);
            }

            @Override
            public void onSuspend() {
                GlobalSearchProvider.notifyChanged(GlobalSearchProvider.this);
            }
        };
        // The channels a query searches: the full list of the "all" category.
        lazyChannels = new SynchronizedLazyImpl(() -> ChannelListManager.queryChannels(Analytics.channelManager, (Category) DefaultSourceRegistry.all.getValue(), false, false, false, false, 62));
        uriBase = new SynchronizedLazyImpl(new DispatchingLambda(8, this));
        // Suggestion queries come to this provider's authority (the package name and ".search", as
        // the manifest declares it) under the system's suggestion path; they match as 1.
        uriMatcher = new SynchronizedLazyImpl(() -> {
            UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
            matcher.addURI(uriBase.getValue() + ".search", android.app.SearchManager.SUGGEST_URI_PATH_QUERY + "/*", 1);
            return matcher;
        });
    }

    public Object[] channelRow(int aRow, Channel aChannel) {
        return new Object[]{aRow, aChannel.displayName(), aChannel.category == null || aChannel.category.label == null ? "Live TV" : aChannel.category.label, aChannel.epgSource, "video/broadcast", 1920, 1080, null, null, "android.intent.action.VIEW", StringConcat.concat(((String) uriBase.getValue()), "://channel/", aChannel.channelKey), aChannel.channelKey, "channel"};
    }

    /**
     * The id in info.id serves both as the last path segment of "<base>://vod/<id>" and as the
     * intent data id. The card image column holds sortKey.
     */
    public Object[] vodRow(int aRow, VodItem aVod) {
        String str = aVod.info.id;
        return new Object[]{aRow, aVod.info.title, "VOD Content", aVod.sortKey, "video/*", 1920, 1080, null, null, "android.intent.action.VIEW", StringConcat.concat(((String) uriBase.getValue()), "://vod/", str), str, "vod"};
    }

    /**
     * The placeholder row has id -1, no intent action or data, and the extra data "loading". For
     * example, "live" gives "Loading live content...".
     */
    public static Object[] loadingRow(final String str) {
        return new Object[]{-1, "Loading " + str + " content...", "Please wait while OTT loads " + str + " data", null, "text/plain", 0, 0, null, null, null, null, null, "loading"};
    }

    @Override
    public int delete(Uri uri, String str, String[] strArr) {
        return 0;
    }

    /**
     * Only matched suggestion URIs report the suggestion directory MIME type; every other URI gets
     * null.
     */
    @Override
    public String getType(Uri uri) {
        return ((UriMatcher) uriMatcher.getValue()).match(uri) != 1 ? null : "vnd.android.cursor.dir/vnd.android.search.suggest";
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    /**
     * Registration here is paired with the unregister call in shutdown.
     */
    @Override
    public boolean onCreate() {
        LifecycleDispatcher.register(contentListener);
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
        // Non-suggestion URIs get null instead of an empty cursor.
        if (((UriMatcher) this.uriMatcher.getValue()).match(uri) != 1) {
            return null;
        }
        String lastPathSegment = uri.getLastPathSegment();
        if (lastPathSegment == null) {
            return null;
        }
        // Lowercasing with Locale.ROOT keeps matching the same on every device locale; for
        // example, it avoids Turkish dotted-i rules.
        String lowerCase = lastPathSegment.toLowerCase(Locale.ROOT);
        MatrixCursor matrixCursor = new MatrixCursor(suggestColumns);
        // When bit 0x2 is clear, no channels are searched and one "loading" row for live content
        // is added instead.
        if ((Flags.state & 2) == 2) {
            try {
                Iterator it = ChannelListManager.queryChannels(Analytics.channelManager, (Category) DefaultSourceRegistry.all.getValue(), false, false, false, false, 62).iterator();
                int i3 = 0;
                while (it.hasNext()) {
                    Channel channel = (Channel) it.next();
                    Locale locale = Locale.ROOT;
                    String lowerCase2 = lowerCase.toLowerCase(locale);
                    String displayName = channel.displayName();
                    String lowerCase3 = displayName.toLowerCase(locale);
                    // Both sides are lowercased, so this is a case-insensitive substring test on
                    // the display name.
                    if (StringUtils.contains(lowerCase3, lowerCase2, false)) {
                        // Channel rows are numbered from 0, and at most 50 are added. For example,
                        // the 50th match gets id 49, i4 becomes 50, and the loop stops.
                        int i4 = i3 + 1;
                        matrixCursor.addRow(channelRow(i3, channel));
                        if (i4 >= 50) {
                            break;
                        }
                        i3 = i4;
                    }
                }
            } catch (Exception e) {
                // A failure while listing channels is logged. The rows already added stay in the
                // cursor, and the VOD part still runs.
                TaskUtils.logError(e, null);
            }
        } else {
            matrixCursor.addRow(loadingRow("live"));
        }
        if ((Flags.state & 0x80) == 128) {
            try {
                // The preference limit is capped at 50, so a stored 200 becomes 50. The limit
                // applies to the whole VOD section, not to each provider.
                int intValue = (int) Prefs.searchResultLimit.getLong(true);
                if (intValue > 50) {
                    intValue = 50;
                }
                // One counter object is passed to every provider in this query, and its current
                // value is read again before each call. A provider that changes it therefore
                // changes the page value the next provider receives.
                AtomicInteger atomicInteger = new AtomicInteger(1);
                Iterable iterable = (Iterable) ProviderRegistry.visibleProviders;
                boolean z = false;
                // An empty collection skips iteration, leaving z false.
                if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                    Iterator it2 = iterable.iterator();
                    while (it2.hasNext()) {
                        ProviderRegistry.ProviderEntry next = (ProviderRegistry.ProviderEntry) it2.next();
                        BaseProvider baseProvider = next.handler;
                        if (baseProvider.getPagedSearch() != null) {
                            z = true;
                            break;
                        }
                    }
                }
                // VOD rows are numbered from 1000 so they do not collide with channel rows
                if (z && lowerCase.length() >= 3) {
                    Iterable iterable2 = (Iterable) ProviderRegistry.visibleProviders;
                    // This keeps, in registry order, just the providers that have a paged search.
                    List filterMatching = new ArrayList();
                    Iterator it3 = iterable2.iterator();
                    while (it3.hasNext()) {
                        Object next2 = it3.next();
                        ProviderRegistry.ProviderEntry providerEntry = (ProviderRegistry.ProviderEntry) next2;
                        BaseProvider baseProvider2 = providerEntry.handler;
                        if (baseProvider2.getPagedSearch() != null) {
                            filterMatching.add(next2);
                        }
                    }
                    int i5 = 1000;
                    Iterator it4 = filterMatching.iterator();
                    while (it4.hasNext()) {
                        ProviderRegistry.ProviderEntry providerEntry2 = (ProviderRegistry.ProviderEntry) it4.next();
                        try {
                            BaseProvider baseProvider3 = providerEntry2.handler;
                            Function4<Integer, AtomicInteger, String, Integer, List<VodItem>> pagedSearch = baseProvider3.getPagedSearch();
                            List<VodItem> found;
                            List take;
                            // A null search or a null result counts as no items. Each provider's
                            // results are first cut to the limit on their own.
                            if (pagedSearch != null && (found = pagedSearch.invoke(atomicInteger.get(), atomicInteger, lowerCase, intValue)) != null) {
                                take = ListUtils.take((Iterable) found, intValue);
                            } else {
                                take = EmptyList.instance;
                            }
                            Iterator it5 = take.iterator();
                            while (it5.hasNext()) {
                                VodItem vodItem = (VodItem) it5.next();
                                int i6 = i5;
                                i5++;
                                matrixCursor.addRow(vodRow(i6, vodItem));
                                // The limit applies across all providers. With a limit of 20, ids
                                // run from 1000 to 1019, and after row 1019 is added i5 reaches
                                // 1020 and the cursor is returned.
                                if (i5 >= intValue + 1000) {
                                    return matrixCursor;
                                }
                            }
                        } catch (Exception e2) {
                            // A failing provider is logged and skipped, and the next provider is
                            // still searched.
                            TaskUtils.logError(e2, null);
                        }
                    }
                    // Returning here means the local filter never runs once paged search has been
                    // used, even when it found nothing.
                    return matrixCursor;
                }
                String lowerCase4 = lowerCase.toLowerCase(Locale.ROOT);
                Iterator it6 = ActivityNavigator.filterMatching(Analytics.vodSource, new MatchOrJsonEntry(lowerCase4, 0), 1).iterator();
                int i13 = 1000;
                while (it6.hasNext()) {
                    VodItem vodItem2 = (VodItem) it6.next();
                    int i14 = i13 + 1;
                    matrixCursor.addRow(vodRow(i13, vodItem2));
                    // The local path uses the same total cap, counting ids from 1000.
                    if (i14 >= intValue + 1000) {
                        return matrixCursor;
                    }
                    i13 = i14;
                }
                return matrixCursor;
            } catch (Exception e3) {
                // A failure in the VOD part is logged, and the cursor goes back with the channel
                // rows and any VOD rows added before the failure.
                TaskUtils.logError(e3, null);
            }
        } else {
            // When bit 0x80 is clear, one "loading" row for VOD is added instead.
            matrixCursor.addRow(loadingRow("vod"));
        }
        return matrixCursor;
    }

    /**
     * Schedules an action bound to this provider to run after a 100 ms delay.
     */
    public static void notifyChanged(GlobalSearchProvider globalSearchProvider) {
        int intValue = 100;
        TaskUtils.scheduleDelayed(Integer.valueOf(intValue).longValue(), new ActionTask6(4, globalSearchProvider));
    }

    @Override
    public void shutdown() {
        // Unregistering stops the dispatcher from calling back into a provider that is being shut
        // down.
        LifecycleDispatcher.unregister(contentListener);
        super.shutdown();
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String str, String[] strArr) {
        return 0;
    }
}
