/*
 * Bundles many small suppliers into one class, selected by the kind code given at construction.
 * The no-argument invoke switches on kind and either returns a value or runs a job: fixed lists
 * and maps, localized strings, an HTTP client with tighter timeouts, cache cleanup, and work run
 * at background priority. Unknown kinds yield an EmptyProvider. The one-argument invoke ignores
 * kind and reads an input stream fully into the target holder, which only the two-argument
 * constructor sets.
 */
package unnamed;

import android.os.Process;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import np.NPFog;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.MainController;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

public final class ValueProvider4 implements Action, KtFunction1 {
    public final int kind;
    /** Where kind 6, as a stream reader (SubtitleTask's download), puts the bytes it read. */
    public final Holder target;

    public ValueProvider4(int i) {
        this.kind = i;
        this.target = null;
    }

    public ValueProvider4(int i, Holder target) {
        this.kind = i;
        this.target = target;
    }

    /** Kind 6 given a response body: reads it whole into the target. */
    @Override
    public final Object invoke(Object body) {
        try {
            // This method declares no checked exceptions, so an IOException is rethrown wrapped as
            // an UncheckedIOException.
            target.value = Assertions.readAllBytes((java.io.InputStream) body);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override // unnamed.Action
    public final Object invoke() {
        SynchronizedLazyImpl lazyValue2;
        boolean z;
        boolean z2;
        int threadPriorityCompat;
        switch (this.kind) {
            case 0:
                // Kind 0 returns a fixed list of three age-rating spellings.
                return Arrays.asList("18+", "(18+)", "+18");
            case 1:
                lazyValue2 = NetworkUtils.appLazy;
                // Kind 1 returns the package manager of the app object that NetworkUtils provides.
                return NetworkUtils.getApp().getPackageManager();
            case 2:
                // Kind 2 lowers the thread to background priority only when its current value is
                // below 10, runs pending work, and restores the old value in finally even if that
                // work throws. Android priorities are niceness values where a higher number means
                // lower priority, so a thread already at 10 or above is left unchanged.
                threadPriorityCompat = Process.getThreadPriority(Process.myTid());
                if (threadPriorityCompat < 10) {
                    z = true;
                } else {
                    z = false;
                }
                if (z) {
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                }
                try {
                    ProcessHelper processHelper = ProcessHelper.INSTANCE;
                    ProcessHelper.runPending();
                    return UnitObject.instance;
                } finally {
                    if (z) {
                        Process.setThreadPriority(threadPriorityCompat);
                    }
                }
            case 3:
                lazyValue2 = TaskUtils.mainHandler;
                // Kind 3 sets the cutoff to the current time plus TaskUtils.retryDelay minus
                // AppUtils.daysToMillis(30); cache files that pass the path check and were last
                // modified before the cutoff are deleted.
                long currentTimeMillis = (System.currentTimeMillis() + TaskUtils.retryDelay) - AppUtils.daysToMillis(30);
                File[] listFiles = BaseApplication.instance.getCacheDir().listFiles();
                // listFiles returns null when the directory cannot be listed, in which case
                // nothing is deleted.
                if (listFiles != null) {
                    for (File file : listFiles) {
                        if (kotlin.text.StringsKt.equals(file.getPath(), "", false) || kotlin.text.StringsKt.equals(file.getPath(), "", false)) {
                            if (file.lastModified() < currentTimeMillis) {
                                file.delete();
                            }
                        }
                    }
                }
                return UnitObject.instance;
            case 4:
                // Kind 4 returns the settings screen's icon by calling its icon supplier.
                return MainController.Screen.Settings.icon.invoke();
            case 5:
                // Kind 5 returns a localized string whose resource id is computed by NPFog.d.
                return BaseApplication.instance.getString(NPFog.d(2138596042));
            case 6:
                SynchronizedLazyImpl lazyValue22 = MainActivity.featureFlag;
                // Through this method, kind 6 only reads a feature-flag field and returns null;
                // its stream work happens in the one-argument invoke.
                return null;
            case 7:
                // Kind 7 joins two localized strings as the first, then " (", then the second,
                // then ")".
                return StringJoiner.concatFour(BaseApplication.instance.getString(NPFog.d(2138597313)), " (", BaseApplication.instance.getString(NPFog.d(2138595916)), ")");
            case 8:
                // Kinds 8, 9, 13, 16, 17 and 22 each return a fixed entry from a lookup helper.
                return JsonKeys2.get(2);
            case 9:
                return StringDecoder32.decode(0);
            case 10:
                // Kind 10 sorts word-to-integer pairs with PairComparator and then turns them into
                // a map.
                return MapUtils.toMap((Iterable) ListUtils.sortedWith((Iterable) Arrays.asList(new KotlinPair("ball", 1207), new KotlinPair("baby", 1677), new KotlinPair("music", 1880), new KotlinPair("game", 662), new KotlinPair("bike", 162), new KotlinPair("chess", 2133), new KotlinPair("bus", 230), new KotlinPair("beach", 145), new KotlinPair("travel", 2242), new KotlinPair("", 282), new KotlinPair("elephant", 1988), new KotlinPair("worker", 1460), new KotlinPair("sofa", 1208), new KotlinPair("", 2081), new KotlinPair("cash", 275)), new PairComparator()));
            case 11:
                SynchronizedLazyImpl tracker = TaskUtils.mainHandler;
                // Kind 11 calls getClass only to throw if the main-handler field is null, then
                // reports true.
                tracker.getClass();
                return Boolean.TRUE;
            case 12:
                Iterable iterable = (Iterable) Arrays.asList("", "", "", "", "", "", "", "");
                // Kind 12 gives each entry a leading space and sorts the result with
                // ShortStringComparator; the list capacity comes from sizeOrDefault with 10 as its
                // second argument.
                ArrayList arrayList = new ArrayList(IterableUtils.sizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    arrayList.add(" " + ((String) it.next()));
                }
                return ListUtils.sortedWith(arrayList, new ShortStringComparator());
            case 13:
                return IntProvider2.get(0);
            case 14:
                HttpUtils.instance.getClass();
                // Kind 14 derives a builder from the shared streaming client so that its other
                // settings carry over, then sets a 15 s connect timeout and a 20 s read timeout;
                // the shared client itself is left unchanged.
                okhttp3.OkHttpClient.Builder newBuilder = ((okhttp3.OkHttpClient) HttpUtils.streamingClient.getValue()).newBuilder();
                TimeUnit timeUnit = TimeUnit.SECONDS;
                newBuilder.connectTimeout(15L, timeUnit);
                newBuilder.readTimeout(20L, timeUnit);
                return new HttpClientWrapper(newBuilder.build());
            case 15:
                // Kind 15 does nothing and returns the unit marker.
                return UnitObject.instance;
            case 16:
                return ListProvider.get(2);
            case 17:
                return StringDecoder37.decodeString(0);
            case 18:
                // Kind 18 maps decoded codec keys to the resource ids of their labels.
                return MapUtils.mapOf(new KotlinPair(CodecLabelAuto.decode(3), Integer.valueOf(R.string.settings_codec_auto)), new KotlinPair(CodecLabelHard.decode(4), Integer.valueOf(R.string.settings_codec_hard)), new KotlinPair(CodecLabelExo.decode(0), Integer.valueOf(R.string.hardware_codec_exo1)), new KotlinPair(CodecLabelSystem.decode(3), Integer.valueOf(R.string.cfg_codec_system)), new KotlinPair(StringDecryptor.decrypt(3), Integer.valueOf(R.string.settings_codec_soft_vlc)));
            case 19:
                // Kind 19 picks by device profile: the TV check comes first, then TV box, then the
                // default entry, so a device flagged as both gets the TV value.
                if (DeviceProfileProvider.getUiConfigProvider().isTv) {
                    return Provider3.get(0);
                }
                if (DeviceProfileProvider.getUiConfigProvider().isTvBox) {
                    return StringTable34.getString(0);
                }
                return AuthStrings.get(2);
            case 20:
                int i = ShowDescriptionView.STABLE;
                // Kind 20 returns the showDescription preference, read with true passed to get.
                return Prefs.showDescription.get(true);
            case 21:
                try {
                    // Kind 21 drains refresh requests. Under the lock it clears the request flag,
                    // then refreshes outside the lock at background priority, and loops until no
                    // request is pending. Because running is cleared inside that same locked
                    // check, a request set during a refresh triggers one more pass and none is
                    // lost between the check and the flag change.
                    while (true) {
                        synchronized (SportsGuideUpdater.lock) {
                            if (!SportsGuideUpdater.refreshRequested) {
                                SportsGuideUpdater.running = false;
                                return UnitObject.instance;
                            } else {
                                SportsGuideUpdater.refreshRequested = false;
                                UnitObject unitObject = UnitObject.instance;
                            }
                        }
                        // Same priority rule as kind 2: the thread is lowered only from below 10
                        // and restored after each refresh.
                        threadPriorityCompat = Process.getThreadPriority(Process.myTid());
                        if (threadPriorityCompat < 10) {
                            z2 = true;
                        } else {
                            z2 = false;
                        }
                        if (z2) {
                            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                        }
                        try {
                            SportsGuideUpdater.refresh();
                        } finally {
                            if (z2) {
                                Process.setThreadPriority(threadPriorityCompat);
                            }
                        }
                    }
                } catch (Throwable th) {
                    synchronized (SportsGuideUpdater.lock) {
                        SportsGuideUpdater.running = false;
                    }
                    if (!(th instanceof Exception)) {
                        throw th;
                    }
                    lazyValue2 = TaskUtils.mainHandler;
                    TaskUtils.logError((Exception) th, null);
                    return UnitObject.instance;
                }
            case 22:
                return StringTableB.decodeString(4);
            default:
                // Any other kind returns a new EmptyProvider.
                return new EmptyProvider();
        }
    }
}
