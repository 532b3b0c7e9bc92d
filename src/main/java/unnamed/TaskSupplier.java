/*
 * Action whose taskId selects one of many small computations in invoke: a preferences editor,
 * category, label and icon objects, resource and table strings, a system service, flags and a
 * refresh loop. Cases 3 and 9 run side effects and return KotlinUnit.INSTANCE, and the other
 * numbered cases return a value computed or looked up on each call. Any id outside 0 to 20 drains
 * HomeCategoryCache's refresh requests.
 */
package unnamed;

import android.app.ActivityManager;
import android.os.Build;

import java.util.concurrent.CopyOnWriteArrayList;

import np.NPFog;
import studio.daldefen.ottnavigator.BaseApplication;

public final class TaskSupplier implements Action {
    public final int taskId;

    public TaskSupplier(int i) {
        this.taskId = i;
    }

    @Override
    public final Object invoke() {
        switch (this.taskId) {
            case 0:
                Prefs.instance.getClass();
                // Storage is initialized before its preferences are read, so the editor comes from
                // initialized storage.
                Prefs.storage.init();
                return Prefs.storage.getPreferences().edit();
            case 1:
                return new Object();
            case 2: {
                ChannelCategory channelCategory = ChannelCategory.Recent;
                String decode = StringTable9.decode(2);
                BaseApplication app = BaseApplication.instance;
                String string = app.getString(NPFog.d(2138595707));
                return new Category(channelCategory, decode, string);
            }
            case 3: {
                SynchronizedLazy mainHandler = TaskUtils.mainHandler;
                // The preference in minutes is stored as milliseconds, e.g. 5 becomes 300000, the
                // offset PlayerListener.onError adds to track entry times; the long is cast to int
                // before the long multiplication.
                TaskUtils.retryDelay = (int) Prefs.retryDelayMinutes.getLong(true) * 60000L;
                return KotlinUnit.INSTANCE;
            }
            case 4:
                return BaseApplication.instance.getString(appnovatica.stbp.R.string.recordings);
            case 5:
                return new IconRes(93);
            case 6:
                // Context.getSystemService with "activity" returns the ActivityManager service.
                return (ActivityManager) BaseApplication.instance.getSystemService("activity");
            case 7:
                return StringDecoder32.decode(0);
            case 8:
                return StringTable20.getString(4);
            case 9:
                new InitTask().run();
                return KotlinUnit.INSTANCE;
            case 10: {
                ProviderConfig.ProviderCatalog providerCatalog = ProviderConfig.catalog;
                return EmptyList.INSTANCE;
            }
            case 11: {
                Integer num = DeviceInfo.typeCode;
                // A null typeCode gives false; only the value 24 gives true.
                return Boolean.valueOf(num != null && num.intValue() == 24);
            }
            case 12:
                return ProviderConfig.catalog.getProviders();
            case 13:
                return BaseApplication.instance.getString(appnovatica.stbp.R.string.recordings);
            case 14:
                return StringDecoder14.decodeString(3);
            case 15:
                return StringDecoder15.decodeString(3);
            case 16:
                // The current UI config's enabled flag picks which of the two decoders supplies
                // the string.
                return DeviceProfileProvider.currentUiConfig().enabled ? StringDecoder16.decode(1) : StringDecoder17.decode(3);
            case 17:
                // Maps the numbers 1 to 6 to strings from six different decoding tables.
                return PairMaps.mapOf(new SerializablePair(1, StringDecoder18.decodeString(2)), new SerializablePair(2, ResourceStringDecoder.decode(0)), new SerializablePair(3, StringTableDecoder2.decodeString(3)), new SerializablePair(4, ConstStringsB.decode(1)), new SerializablePair(5, LabelTable.decode(4)), new SerializablePair(6, StringDecoder19.decode(3)));
            case 18:
                return ResourceStringTable.decode(2);
            case 19:
                return ObfuscatedStrings.decode(2);
            case 20: {
                // True only when VlcFactory.optionsEnabled is set and the first supported ABI
                // differs from the decoded entry; with no ABIs the comparison is against null, so
                // the result is still true unless that entry is null.
                boolean enabled = false;
                if (VlcFactory.optionsEnabled) {
                    String[] abis = Build.SUPPORTED_ABIS;
                    if (!Objects2.areEqual((abis.length == 0 ? null : abis[0]), StringDecoder41.decodeEntry(3))) {
                        enabled = true;
                    }
                }
                return Boolean.valueOf(enabled);
            }
            default: {
                // Drains queued refresh requests until none are left.
                KotlinUnit result;
                try {
                    while (true) {
                        boolean fullOnly;
                        boolean refresh;
                        // All three flags are read and cleared together under cacheLock, so a
                        // request set during a rebuild is seen on the next pass; refreshPending is
                        // cleared only when all three are already false.
                        synchronized (HomeCategoryCache.cacheLock) {
                            boolean now = HomeCategoryCache.refreshNow;
                            if (!now && !HomeCategoryCache.refreshLater && !HomeCategoryCache.refreshFull) {
                                HomeCategoryCache.refreshPending = false;
                                return KotlinUnit.INSTANCE;
                            }
                            boolean full = HomeCategoryCache.refreshFull;
                            // E.g. refreshFull alone gives refresh and fullOnly both true;
                            // refreshNow with refreshFull gives refresh true and fullOnly false;
                            // refreshLater alone gives both false but still runs a rebuild.
                            fullOnly = full && !now;
                            refresh = now || full;
                            HomeCategoryCache.refreshNow = false;
                            HomeCategoryCache.refreshFull = false;
                            HomeCategoryCache.refreshLater = false;
                        }
                        CopyOnWriteArrayList<RowLoader> providers = HomeCategoryCache.providers;
                        // The rebuild runs outside the lock, so other threads can set new flags
                        // while it works.
                        HomeCategoryCache.rebuildCache(refresh, fullOnly);
                    }
                } catch (Throwable th) {
                    // On any throwable refreshPending is reset under the lock, as on the normal
                    // exit; Errors and other non-Exception throwables are rethrown, while
                    // Exceptions are logged and the task returns KotlinUnit.INSTANCE.
                    synchronized (HomeCategoryCache.cacheLock) {
                        HomeCategoryCache.refreshPending = false;
                        KotlinUnit unit = KotlinUnit.INSTANCE;
                    }
                    if (!(th instanceof Exception)) {
                        throw th;
                    }
                    Exception exc = (Exception) th;
                    SynchronizedLazy mainHandler = TaskUtils.mainHandler;
                    TaskUtils.logError(exc, null);
                    result = KotlinUnit.INSTANCE;
                }
                return result;
            }
        }
    }
}
