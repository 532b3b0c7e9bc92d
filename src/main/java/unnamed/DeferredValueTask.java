/*
 * Computes one value chosen by the kind fixed at construction, so a single class serves as many
 * small initializers and actions. Some branches build a value on each call, such as tuned OkHttp
 * clients, a sorted provider list, lookup maps or resource strings. Others run a side effect, such
 * as clearing old cache files or flipping a stored toggle, and return UnitObject.instance. Kinds
 * outside 0 to 28 fall to the default branch.
 */
package unnamed;

import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import np.NPFog;

import studio.daldefen.ottnavigator.AppGlobals;
import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainActivity;

public final class DeferredValueTask implements Action {
    /**
     * Selects the branch in invoke and is never reassigned, so every call on one object takes the
     * same branch.
     */
    public final int kind;

    public DeferredValueTask(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return UnitObject.instance;
            case 1:
                // Sorts the catalog's providers with ProviderNameComparator and returns the sorted
                // list.
                return CollectionUtils.sortedWith((Iterable) CollectionUtils.toList((Iterable) ProviderConfig.catalog.getProviders().values()), new ProviderNameComparator<>());
            case 2: {
                // newBuilder starts from the streaming client's configuration, so the result keeps
                // its other settings and only gets a 15 second connect and 30 second read timeout.
                okhttp3.OkHttpClient.Builder use = ((okhttp3.OkHttpClient) HttpUtils.streamingClient.getValue()).newBuilder();
                use.connectTimeout(15L, TimeUnit.SECONDS);
                use.readTimeout(30L, TimeUnit.SECONDS);
                return use.build();
            }
            case 3: {
                ArrayList<String> collected = new ArrayList<String>();
                // The list is handed to the listener and returned after collect, holding whatever
                // the listener added to it.
                Analytics.note.collect(null, new ReaderErrorListener(3, collected));
                return collected;
            }
            case 4: {
                boolean overridden = DeviceUtil.isOverridden();
                DeviceType guid = DeviceUtil.getActiveAssistantRole();
                boolean modeLocked = UiSettings.modeLocked.isEnabled();
                HashMap<String, String> mHasScaledScrollBars = AppGlobals.stringMap;
                boolean notReady = !DeviceProfileProvider.tvAllowed || !DeviceProfileProvider.touchUi;
                DeviceType nonUiMode = DeviceUtil.getCurrent().nonUiMode;
                boolean hasTouchScreen = DeviceUtil.hasTouchScreen();
                InputModeManager.InputMode target;
                // A suggestion is made only when the mode is not overridden, no assistant role is
                // active, the mode is not locked, and the profile allows both TV and touch.
                // Example: with all four clear, nonUiMode Tv with suggestsTv false and a touch
                // screen gives ToTouch, while any mode with suggestsTv true gives ToTv regardless
                // of the touch screen.
                if (!overridden && guid == null && !modeLocked && !notReady) {
                    if (nonUiMode.suggestsTv) {
                        target = InputModeManager.InputMode.ToTv;
                    } else if (nonUiMode == DeviceType.Tv && hasTouchScreen) {
                        target = InputModeManager.InputMode.ToTouch;
                    } else {
                        target = null;
                    }
                } else {
                    target = null;
                }
                SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
                // Null means no input mode change is suggested.
                return target != null ? new InputModeManager.ModeState(target) : null;
            }
            case 5: {
                // Keys compare without regard to case, so lookups ignore case, and labels
                // differing only in case share one entry.
                TreeMap<String, Integer> entries = new TreeMap<String, Integer>(String.CASE_INSENSITIVE_ORDER);
                entries.putAll(MapUtils.mapOf(new ValuePair<>(LabelCache10.decode(3), 1), new ValuePair<>(StringTable11.decode(4), 1), new ValuePair<>(StringTable12.str(2), 2), new ValuePair<>(today2.decode(1), 2), new ValuePair<>(StringTable13.decodeEntry(1), 2), new ValuePair<>(StringTable10.lookup(2), 2), new ValuePair<>(StringTable14.decodeString(4), 3), new ValuePair<>(StringTable15.decode(1), 3), new ValuePair<>(LabelCache15.decode(0), 3), new ValuePair<>(JsonKeys13.decode(1), 4), new ValuePair<>(StringTable16.getString(2), 4), new ValuePair<>(StringTable17.lookupString(2), 5), new ValuePair<>(JsonKeys3.decode(1), 5), new ValuePair<>(StringTable18.decodeString(3), 5), new ValuePair<>(StringTable19.decodeString(1), 5)));
                return entries;
            }
            case 6:
                try {
                    File file = new File(BaseApplication.instance.getCacheDir(), "");
                    if (!file.exists()) {
                        return UnitObject.instance;
                    }
                    SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
                    // files last modified more than seven days ago are removed
                    long currentTimeMillis = System.currentTimeMillis() + TaskUtils.retryDelay - Log2.daysToMillis(7);
                    File[] listFiles = file.listFiles();
                    int n = 0;
                    // listFiles returns null when the path is not a readable directory, and in
                    // that case nothing is deleted.
                    if (listFiles != null) {
                        for (File file2 : listFiles) {
                            // Only plain files are removed, not subdirectories, and n counts just
                            // the deletions that succeeded.
                            if (file2.isFile() && file2.lastModified() < currentTimeMillis && file2.delete()) {
                                ++n;
                            }
                        }
                    }
                    if (n > 0) {
                        SynchronizedLazyImpl mainHandler2 = TaskUtils.mainHandler;
                    }
                } catch (Exception ex) {
                    SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
                    TaskUtils.logError(ex, null);
                }
                return UnitObject.instance;
            case 7:
                // The initial capacity of 200 only sizes the table; the map starts empty.
                return new HashMap<Object, Object>(200);
            case 8: {
                final okhttp3.OkHttpClient.Builder build = ((okhttp3.OkHttpClient) HttpUtils.defaultClient.getValue()).newBuilder();
                // Tighter limits than case 2: a 4 s connect, an 8 s read and an 8 s cap on the
                // whole call, on top of the default client's configuration.
                build.connectTimeout(4000L, TimeUnit.MILLISECONDS);
                build.readTimeout(8000L, TimeUnit.MILLISECONDS);
                build.callTimeout(8000L, TimeUnit.MILLISECONDS);
                return build.build();
            }
            case 9:
                IStringHashMap.initialize();
                return UnitObject.instance;
            case 10:
                return LoadManager.newSecondary();
            case 11:
                return 1266;
            case 12: {
                AppLogger logger = MainActivity.logger;
                return null;
            }
            case 13:
                return LoadManager.newPrimary();
            case 14:
                return new Object();
            case 15:
                return InputEvent2.values();
            case 16:
                return BaseApplication.instance.getString(NPFog.d(2138595950));
            case 17: {
                final DeepTrack.Companion companion = DeepTrack.companion;
                final DeepTrack toggleEntry = DeepTrack.toggleEntry;
                // The toggle is read with a default of true and stored inverted, so if it was
                // never set, the first call stores false.
                DeepTrack.Companion.set(companion, toggleEntry, !toggleEntry.getBoolean(true));
                return UnitObject.instance;
            }
            case 18:
                return BaseApplication.instance.getString(NPFog.d(2138595937));
            case 19:
                return BaseApplication.instance.getString(NPFog.d(2138596747));
            case 20:
                return BaseApplication.instance.getString(NPFog.d(2138596043));
            case 21:
                return StringTable20.getString(3);
            case 22: {
                // Three label-to-text pairs, each text being a localized application string.
                final ValuePair[] array = new ValuePair[3];
                array[0] = new ValuePair<>(StringTable21.decodeString(2), BaseApplication.instance.getString(appnovatica.stbp.R.string.no));
                array[1] = new ValuePair<>(AutoRepeatCaller10.decode(0), BaseApplication.instance.getString(NPFog.d(2138596152)));
                array[2] = new ValuePair<>(StringTable22.getString(4), BaseApplication.instance.getString(NPFog.d(2138597312)));
                return MapUtils.mapOf(array);
            }
            case 23:
                // Returns an immutable one-element list holding a single option backed by
                // SwitchSupplier kind 19.
                return Collections.singletonList(new OptionEntry(StringTable23.decode(4), new SwitchSupplier(19)));
            case 24:
                RadioCoverCache.processQueue();
                return UnitObject.instance;
            case 25:
                return StringDecoder34.decode(4);
            case 26: {
                AppLogger resolverLogger = LinkResolver.logger;
                // The decoded text goes through LinkResolver.resolve and is parsed as a Uri;
                // Uri.parse does not validate, so a malformed result still yields a Uri object.
                return Uri.parse(LinkResolver.resolve(StringDecryptor10.decode(2)));
            }
            case 27: {
                final ValuePair[] array12 = new ValuePair[4];
                // Four labels mapped to ranks 4, 3, 3 and 1.
                array12[0] = new ValuePair<>(StringTable24.decodeString(3), 4);
                array12[1] = new ValuePair<>(JsonKeys33.decode(3), 3);
                array12[2] = new ValuePair<>(Values7.decode(3), 3);
                array12[3] = new ValuePair<>(StringTable25.getString(4), 1);
                return MapUtils.mapOf(array12);
            }
            case 28:
                return BaseApplication.instance.getString(appnovatica.stbp.R.string.no);
            default:
                // Any kind not listed above, including negative ones, returns this decoded label.
                return TagStrings.decode(2);
        }
    }
}
