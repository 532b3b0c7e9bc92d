/*
 * Connects a settings toggle, a full reset and a completion callback to an ActivityContext, and
 * also lets a context-free instance clear ChannelPresenter.CACHE. The reset branch works in a
 * fixed order. Changed prefs are handed to updateIfChanged, LogHub listeners are flushed, and the
 * cache directory is emptied. Only after all of that is the activity finished and the app exited.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import studio.daldefen.ottnavigator.BaseApplication;

/**
 * Runs one of three actions picked by kind: 0 flips DEFAULT_PREF and refreshes the screen, 1
 * resets settings and the cache and then quits the app, and any other value only runs closeAction.
 * Run as a Runnable (the no-argument form), it clears the channel presenter's cache.
 */
public final class CacheClearTask implements Action, Runnable {
    public final int kind;
    public final ActivityContext activityContext;

    public CacheClearTask(ActivityContext activityContext, int kind) {
        this.kind = kind;
        this.activityContext = activityContext;
    }

    /** The task that, run, clears the channel presenter's cache. */
    public CacheClearTask() {
        // run reads neither field, so this form needs no ActivityContext.
        this(null, -1);
    }

    @Override
    public final void run() {
        try {
            ChannelPresenter.CACHE.evictAll();
        } catch (Exception e) {
            SynchronizedLazyImpl handler = TaskUtils.mainHandler;
            TaskUtils.logError(e, null);
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Stores the inverse of DEFAULT_PREF.getBoolean(true), then refreshes the activity
                // so the screen reflects the new value.
                Prefs.TrackingState.put(Prefs.trackingState, Prefs.DEFAULT_PREF, !Prefs.DEFAULT_PREF.getBoolean(true));
                ActivityHelper.refresh(this.activityContext);
                return UnitObject.instance;
            case 1:
                Prefs[] entries = Prefs.ALL_KEYS.getValue();
                ArrayList<Prefs> changedPrefs = new ArrayList<>();
                for (Prefs pref : entries) {
                    // PRESERVED survives the reset, and prefs whose stored value is already null
                    // are skipped because they hold nothing to clear.
                    if (pref != Prefs.PRESERVED && pref.getStoredValue() != null) {
                        changedPrefs.add(pref);
                    }
                }
                // With no stored prefs, updateIfChanged is not called at all.
                if (!changedPrefs.isEmpty()) {
                    int capacity = CollectionUtils.mapCapacity(IterableUtils.sizeOrDefault(changedPrefs, 10));
                    // The map is sized for the list with a floor of 16 and keeps list order. Each
                    // pref maps to null and is passed to updateIfChanged together with false.
                    Map<Prefs, Object> resetValues = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                    for (Prefs pref : changedPrefs) {
                        resetValues.put(pref, null);
                    }
                    Prefs.Tracker.updateIfChanged(resetValues, false);
                }
                Iterable labels = (Iterable) ((Labels.Loader) null).getAll(null);
                ArrayList<Labels> arrayList = new ArrayList<>();
                for (Object obj : labels) {
                    Labels label = (Labels) obj;
                    if (!label.hidden && !Objects2.equal(label.getCurrent(), label.getDefault())) {
                        arrayList.add(label);
                    }
                }
                for (Labels label : arrayList) {
                    label.clearValue(null);
                }
                // Every LogHub listener is flushed before the cache directory below is emptied.
                Iterator it = LogHub.listeners.iterator();
                while (it.hasNext()) {
                    ((LogHub) it.next()).flush();
                }
                Context context = BaseApplication.instance;
                if (context == null) {
                    context = null;
                }
                File cacheDir = context.getCacheDir();
                // A new trash directory inside the cache dir, named by Logger2.formatWithTime from
                // System.nanoTime() and the .trash- text.
                File file = new File(cacheDir, Logger2.formatWithTime(System.nanoTime(), ".trash-"));
                // If the trash directory was created, each cache entry is moved into it by rename,
                // and only entries that fail to rename are deleted in place. Names starting with
                // .trash- are not moved.
                if (file.mkdirs()) {
                    File[] listFiles = cacheDir.listFiles();
                    if (listFiles != null) {
                        for (File cachedFile : listFiles) {
                            if (!kotlin.text.StringsKt.startsWith(cachedFile.getName(), ".trash-", false) && !cachedFile.renameTo(new File(file, cachedFile.getName()))) {
                                FileUtils.deleteRecursively(cachedFile);
                            }
                        }
                    }
                } else {
                    // Without a trash directory, every entry is deleted recursively, including any
                    // earlier .trash- directories.
                    File[] listFiles = cacheDir.listFiles();
                    if (listFiles != null) {
                        for (File cachedFile : listFiles) {
                            FileUtils.deleteRecursively(cachedFile);
                        }
                    }
                }
                ActivityContext activityContext = this.activityContext;
                Activity activity = activityContext.activity;
                // The task is finished and removed before exitApp runs, and the same activity is
                // then handed to exitApp along with true.
                activity.finishAndRemoveTask();
                BaseApplication baseApplication = BaseApplication.instance;
                (baseApplication != null ? baseApplication : null).exitApp(true, activity);
                return UnitObject.instance;
            default:
                // When onComplete is null this branch does nothing, yet it still returns
                // UnitObject.instance.
                Action<UnitObject> action = this.activityContext.onComplete;
                if (action != null) {
                    action.invoke();
                }
                return UnitObject.instance;
        }
    }
}
