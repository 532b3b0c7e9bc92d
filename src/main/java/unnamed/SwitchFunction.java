/*
 * One Action class whose invoke runs one of several tasks chosen by caseId, with the three untyped
 * slots cast differently per case. The tasks schedule a SwitchCallback, build option sheets from
 * preferences or providers, empty EPG entries, refresh a menu's checks, or post an episodes task
 * to the main handler. Every branch returns UnitObject.instance.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import np.NPFog;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainActivity2;
import studio.daldefen.ottnavigator.EpisodesRunnable;
import studio.daldefen.ottnavigator.VodPlayActivity;

public final class SwitchFunction implements Action {
    /**
     * Values 0 to 5 pick their own branch; any other value runs the default branch, whose slots
     * must hold VodItem, MainActivity2 and ResultHolder.
     */
    public final int caseId;
    /**
     * Slots are cast per case in invoke, so a mismatched object fails there with
     * ClassCastException, not at construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public SwitchFunction(Object first, Object second, Object third, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0: {
                // Cases 0 and 1 differ only in the third slot's type (SwitchFunction4 or
                // Function1) and the mode passed to SwitchCallback (1 or 0).
                SwitchCallback task = new SwitchCallback((String) this.first, (String) this.second, (SwitchFunction4) this.third, 1);
                // With no current session nothing is scheduled, yet Unit is still returned.
                if (Session3.current != null) {
                    TaskUtils.schedule2(new FunctionRunnable(new ActionDispatcher4(0, task), 0));
                }
                return UnitObject.instance;
            }
            case 1: {
                SwitchCallback task = new SwitchCallback((String) this.first, (String) this.second, (Function1) this.third, 0);
                if (Session3.current != null) {
                    TaskUtils.schedule2(new FunctionRunnable(new ActionDispatcher4(0, task), 0));
                }
                return UnitObject.instance;
            }
            case 2: {
                ChannelListAction item = (ChannelListAction) this.first;
                Activity activity = (Activity) this.second;
                SynchronizedLazyImpl o = (SynchronizedLazyImpl) this.third;
                OptionSheet menu = new OptionSheet(12, item, BaseApplication.instance.getString(NPFog.d(2138595937)), false);
                // One option per stored preference entry. Each value is a KotlinPair whose second field
                // is a string resource id for the title.
                Iterator iterator = Prefs.store.getAll().entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry it = (Map.Entry) iterator.next();

                    // A title resource of 0 falls back to the packed default label
                    OptionSheet.addOption$default(menu, ((Number) ((KotlinPair) it.getValue()).second).intValue() == 0 ? PackedStringTableAlt.decodeString(3) : BaseApplication.instance.getString(((Number) ((KotlinPair) it.getValue()).second).intValue()), null, null, false, false, null, null, null, null, null, null, false, null, null, false, null, null, null, new SearchNavigationTask(activity, (KotlinPair) it.getValue(), item, o, 0), 524286);
                }
                menu.show(activity);
                return UnitObject.instance;
            }
            case 3: {
                Counter total = (Counter) this.first;
                ArrayList<KotlinPair<String, String>> channels = (ArrayList<KotlinPair<String, String>>) this.second;
                EpgRepository epgRepository = (EpgRepository) this.third;
                // On Android a larger niceness value means lower priority, so a positive value
                // marks a lowered thread.
                int oldProgPrio = android.os.Process.getThreadPriority(android.os.Process.myTid());
                boolean isMainThread = false;
                if (oldProgPrio > 0) isMainThread = true;
                boolean isMainThreadResult = isMainThread;
                // Temporarily raise a lowered thread priority back to the default while writing
                if (isMainThreadResult) android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_DEFAULT);
                try {
                    Iterator it = channels.iterator();
                    while (it.hasNext()) {
                        KotlinPair entry = (KotlinPair) it.next();
                        String sourceId = (String) entry.first;
                        String channelId = (String) entry.second;
                        epgRepository.fetcher.getClass();
                        ShardedDiskCache storage = EpgStorage.StorageHolder.get();
                        // For example, source "s1" and channel "42" give the key "epgb/s1/42",
                        // which is put with null values.
                        StringBuilder key = new StringBuilder();
                        key.append("epgb/");
                        key.append(sourceId);
                        key.append('/');
                        key.append(channelId);
                        storage.put(key.toString(), null, null);
                    }
                    UnitObject result = UnitObject.instance;
                } finally {
                    // Restores the original priority even when a storage write throws.
                    if (isMainThreadResult) android.os.Process.setThreadPriority(oldProgPrio);
                }
                // The count is added before the list is cleared; in the reverse order it would add
                // zero.
                total.value = total.value + channels.size();
                channels.clear();
                return UnitObject.instance;
            }
            case 4: {
                ProviderRegistry.ProviderEntry provider = (ProviderRegistry.ProviderEntry) this.first;
                Activity activity = (Activity) this.second;
                CastDialogHelper delegate = (CastDialogHelper) this.third;

                // One refresh action is shared by every option built below.
                DispatchFunction2 onRefreshClicked = new DispatchFunction2(provider, activity, delegate, 1);
                OptionSheet menu = new OptionSheet(14, null, provider.name, false);

                // This id is both the first option's secondary text and the value handed to
                // TaskRunner6 with code 11.
                String gid = ContentHelper.generateId(provider, provider.url, null, 4);
                OptionSheet.addOption$default(menu, BaseApplication.instance.getString(NPFog.d(2138595422)), gid, null, false, false, null, null, null, null, null, null, false, null, null, false, null, null, null, new TaskRunner6(gid, 11, onRefreshClicked), 524284);
                String str = provider.name;
                OptionSheet.addOption$default(menu, BaseApplication.instance.getString(NPFog.d(2138595629)), str, null, false, false, null, null, null, null, null, null, false, null, null, false, null, null, null, new ProviderMenuAction(provider, activity, onRefreshClicked, 7), 524284);

                // The priority option appears only when more than one provider is registered.
                int providersCount = ((Collection) ProviderRegistry.allProviders).size();
                if (providersCount > 1) {
                    String gidLocal;
                    // Takes the text before the first space, or the whole name when there is none,
                    // and keeps it only if it is all digits: "12 News" gives "12", while "News"
                    // gives null.
                    String prefix = StringUtils.substringBefore(' ', provider.name, provider.name);

                    if (!TextUtils.isDigitsOnly(prefix)) {
                        prefix = null;
                    }

                    gidLocal = prefix;

                    OptionSheet.addOption$default(menu, BaseApplication.instance.getString(NPFog.d(2138595395)), gidLocal, null, false, false, null, null, null, null, null, null, false, null, null, false, null, null, null, new PriorityDialogAction(activity, providersCount, gidLocal, onRefreshClicked, provider), 524284);
                }
                menu.show(activity);
                return UnitObject.instance;
            }

            case 5: {
                RecyclerOwner owner = (RecyclerOwner) this.first;
                OptionSheet menu = (OptionSheet) this.second;
                Action loader = (Action) this.third;

                // The owner refreshes before the loader runs, and the list the loader returns sets
                // the sheet's checked options.
                owner.refresh();
                menu.applyChecks((List) loader.invoke());
                return UnitObject.instance;
            }
            default: {
                VodItem item = (VodItem) this.first;
                MainActivity2 mainActivity = (MainActivity2) this.second;
                ResultHolder callback = (ResultHolder) this.third;

                Analytics.instance.getClass();
                EpisodeSource adapter = Analytics.sources.sourceFor(item);
                // With no source for the item, block and episodes stay null and the task still
                // runs with those nulls.
                EpisodeSource.Block blockData = adapter != null ? adapter.findBlock(item) : null;
                List episodes = (adapter != null && blockData != null) ? adapter.episodesOf(blockData) : null;

                SynchronizedLazyImpl handlerHolder = TaskUtils.mainHandler;
                // The weak reference keeps the posted task from holding the play activity alive.
                WeakReference<VodPlayActivity> ref = new WeakReference<>(mainActivity.playActivity);
                // The delay is -1, so the task always takes the immediate post path.
                long delay = Integer.valueOf(-1).longValue();
                EpisodesRunnable task = new EpisodesRunnable(ref, callback, adapter, blockData, episodes, mainActivity, item);
                Handler handler = (Handler) handlerHolder.getValue();
                if (delay <= 0L) {
                    handler.post(task);
                } else {
                    handler.postDelayed(task, delay);
                }

                return UnitObject.instance;
            }
        }
    }
}
