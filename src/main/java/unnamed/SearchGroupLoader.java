/*
 * Deferred task that does one of two jobs, picked by kind, over fields whose meaning changes with
 * the job. Kind 0 finds the programme entry matching an archive and index for a channel, then
 * posts a CacheAndSelectRunnable for the detail dialog to the main handler. Every other kind runs
 * a paged search for a query: results from each provider offering paged search are cut to the
 * configured limit, placed under a fresh search group in that provider's tree node and passed to
 * the callback, after which one ConditionalFetchTask per searchable item is queued on the loaders'
 * executor.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import studio.daldefen.ottnavigator.BaseApplication;

public final class SearchGroupLoader implements KtFunction0 {
    public final int kind;
    public final Object source;
    public final int requestId;
    public final Object callback;
    public final Object context;

    /**
     * Argument order differs from field order: kind comes last, and source, requestId, callback
     * and context hold an archive, index, channel and dialog for kind 0, or a query, page request
     * id, skip list and item callback otherwise.
     */
    public SearchGroupLoader(Object source, int requestId, Object callback, Object context, int kind) {
        this.kind = kind;
        this.source = source;
        this.requestId = requestId;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ArchiveData archiveData = (ArchiveData) this.source;
                int i = this.requestId;
                Channel channel = (Channel) this.callback;
                ProgrammeDetailDialog programmeDetailDialog = (ProgrammeDetailDialog) this.context;
                ProgramEntry programToSelect = ArchiveUi.findMatchingEntry(archiveData, i, channel);
                SynchronizedLazyImpl lazyValue2 = TaskUtils.mainHandler;
                Activity activity = programmeDetailDialog.activity;
                if (activity == null) {
                    activity = null;
                }
                // (int) 0xFFFFFFFFL is -1, so longValue is -1 and the branch below always posts
                // the runnable without delay.
                long longValue = Integer.valueOf((int) 0xFFFFFFFFL).longValue();
                // The runnable reaches the activity through a WeakReference, so the posted task
                // does not keep the activity strongly reachable.
                WeakReference activityRef = new WeakReference<>(activity);
                CacheAndSelectRunnable runnable = new CacheAndSelectRunnable(activityRef, programmeDetailDialog, archiveData, i, programToSelect);
                if (longValue <= 0) {
                    TaskUtils.mainHandler.getValue().post(runnable);
                } else {
                    TaskUtils.mainHandler.getValue().postDelayed(runnable, longValue);
                }
                return KotlinUnit.INSTANCE;
            default:
                String query = (String) this.source;
                int i2 = this.requestId;
                List skip = (List) this.callback;
                DispatchCallback onSearchVodItemLoaded = (DispatchCallback) this.context;
                // The configured result limit, used both as the page size asked of each provider
                // and to cut each returned list.
                int intValue = (int) Prefs.searchResultLimit.getLong(true);
                Iterable<ProviderRegistry.ProviderEntry> iterable = (Iterable) ProviderRegistry.visibleProviders;
                ArrayList arrayList = new ArrayList();
                // Only providers whose handler offers a paged search are kept; the search object
                // is fetched again per provider below.
                for (Object element : iterable) {
                    ProviderRegistry.ProviderEntry it = (ProviderRegistry.ProviderEntry) element;
                    BaseProvider baseProvider = it.handler;
                    if (baseProvider == null) {
                        baseProvider = null;
                    }
                    if (baseProvider.getPagedSearch() != null) {
                        arrayList.add(element);
                    }
                }
                Iterator<ProviderRegistry.ProviderEntry> iterator = arrayList.iterator();
                while (iterator.hasNext()) {
                    ProviderRegistry.ProviderEntry providerEntry = iterator.next();
                    BaseProvider baseProvider3 = providerEntry.handler;
                    if (baseProvider3 == null) {
                        baseProvider3 = null;
                    }
                    PagedSearch pagedSearch = (PagedSearch) baseProvider3.getPagedSearch();
                    if (pagedSearch != null) {
                        Integer pageNumber = Integer.valueOf(i2);
                        AtomicInteger latestPageRequest = SearchRequests.current;
                        // Each provider gets its own copy of the skip list along with the shared
                        // counter of the latest page request.
                        List result = pagedSearch.search(pageNumber, latestPageRequest, ListUtils.copyOf(skip), intValue);
                        if (result != null) {
                            List<VodItem> first = ListUtils.take(result, intValue);
                            // A newer search has started; drop these results
                            if (i2 != latestPageRequest.get()) {
                                return KotlinUnit.INSTANCE;
                            }
                            AppServices.instance.getClass();
                            ActivityNavigator loaders = AppServices.loaders;
                            VodItem rootItem = loaders.rootItem;
                            // The provider's node is the root child whose index equals the
                            // provider id; without one, results still reach the callback but are
                            // not placed in the tree.
                            Iterator<VodItem> iterator2 = rootItem.loadChildren().iterator();
                            VodItem providerNode = null;
                            while (iterator2.hasNext()) {
                                VodItem child = iterator2.next();
                                if (child.index == providerEntry.id) {
                                    providerNode = child;
                                    break;
                                }
                            }
                            if (providerNode != null && !first.isEmpty()) {
                                Iterator<VodItem> iterator3 = providerNode.loadChildren().iterator();
                                VodItem vodItem = null;
                                while (iterator3.hasNext()) {
                                    VodItem child2 = iterator3.next();
                                    if (child2.kind == ContentGroup.SearchGroup) {
                                        vodItem = child2;
                                        break;
                                    }
                                }
                                // The first existing search group under the provider is removed so
                                // the new group replaces it rather than sitting beside it.
                                if (vodItem != null) {
                                    providerNode.loadChildren().remove(vodItem);
                                }
                                ContentGroup value = ContentGroup.SearchGroup;
                                VodItem searchGroup = new VodItem(providerNode, value);
                                Context appContext = BaseApplication.instance;
                                if (appContext == null) {
                                    appContext = null;
                                }
                                // The title is the btn_search string followed by ": " and the
                                // query; the query is also stored as the group's cover.
                                searchGroup.setTitle(appContext.getString(appnovatica.stbp.R.string.btn_search) + ": " + query);
                                searchGroup.index = providerEntry.id;
                                searchGroup.cover = query;
                                searchGroup.loadChildren().addAll(first);
                                providerNode.loadChildren().add(searchGroup);
                                // Each result is reparented under the new group, given the
                                // provider id as index and position 1, and gets a key from
                                // CacheKeyBuilder when it has none.
                                Iterator<VodItem> iterator4 = first.iterator();
                                while (iterator4.hasNext()) {
                                    VodItem next = iterator4.next();
                                    next.index = providerEntry.id;
                                    next.position = 1;
                                    if (next.key == null) {
                                        next.key = CacheKeyBuilder.build(next);
                                    }
                                    next.parent = searchGroup;
                                }
                            }
                            // The callback receives every kept result, whether or not a tree node
                            // was found.
                            Iterator<VodItem> it3 = first.iterator();
                            while (it3.hasNext()) {
                                onSearchVodItemLoaded.invoke(it3.next());
                            }
                        }
                    }
                }
                AppServices.instance.getClass();
                ActivityNavigator loaders2 = AppServices.loaders;
                // The page request id, the limit and the callback go into one ConditionalFetchTask
                // per searchable item, and each task runs on the loaders' executor rather than on
                // this thread.
                VersionMatchCheck versionCheck = new VersionMatchCheck(i2);
                ListItemAction onSearchVodItemLoaded2 = new ListItemAction(intValue, onSearchVodItemLoaded);
                Iterator<VodItem> iterator5 = loaders2.getSearchableItems().iterator();
                while (iterator5.hasNext()) {
                    VodItem vodItem2 = iterator5.next();
                    loaders2.executor.execute(new ConditionalFetchTask(versionCheck, loaders2, vodItem2, query, onSearchVodItemLoaded2));
                }
                return KotlinUnit.INSTANCE;
        }
    }
}
