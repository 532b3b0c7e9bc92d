/*
 * A single UnaryFunction whose behavior is fixed by kind at construction. invoke casts its
 * argument to the type that kind expects, so a mismatched argument throws ClassCastException. The
 * kinds range from building option maps and playlist sources to resume-time cleanup and simple
 * predicates. Any kind not listed, such as the 22 that SessionTracker uses, falls to the default,
 * which tests whether a SessionTracker.Entry's program has ended. The SubtitleSearch constructor
 * ignores its argument and fixes kind 4.
 */
package unnamed;

import unnamed.ProviderRegistry.ProviderEntry;

import android.app.Activity;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import np.NPFog;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.MainController;
import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.ui.views.WallpaperGlow;

public final class SwitchFunction5 implements UnaryFunction {

    public final int kind;

    public SwitchFunction5(int i) {
        this.kind = i;
    }

    public SwitchFunction5(SubtitleSearch subtitleSearch) {
        this.kind = 4;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                ActivityContext state = (ActivityContext)obj;
                return new IntValue(34);
            }
            case 1: {
                ActivityContext state = (ActivityContext)obj;
                Iterable<WallpaperGlow.GlowMode> modes = WallpaperGlow.GlowMode.modes;
                // The map keeps GlowMode order and starts with capacity 16 or more. Each value is
                // computed now by calling the mode's provider.
                int capacity = CollectionUtils.mapCapacity(IterableUtils.sizeOrDefault(modes, 10));
                Map map = new LinkedHashMap<>(capacity >= 16 ? capacity : 16);
                for (WallpaperGlow.GlowMode mode : modes) {
                    map.put(mode.id, mode.provider.invoke());
                }
                return map;
            }
            case 2: {
                ActivityContext state = (ActivityContext)obj;
                // Resets two options first; refresh runs only if the activity yields a
                // MainController.
                ConfigKeys.optionBigK.set(-1);
                ConfigKeys.optionBigL.set(null);
                UiUtils.INSTANCE.getClass();
                MainController mainController = UiUtils.getMainComponent(state.activity);
                if (mainController != null) {
                    MainController.refresh(mainController);
                }
                return UnitObject.INSTANCE;
            }
            case 3: {
                ProgramEntry program = (ProgramEntry)obj;
                // True when the program lasts at least one minute: start 0 with end 60000 passes,
                // and end 59999 does not.
                return (program.endTime - 60000L) >= program.startTime;
            }
            case 4: {
                return SubtitleSearch.formatLanguageName((String)obj);
            }
            case 5: {
                HintProvider2.Options options = (HintProvider2.Options)obj;
                BaseApplication g = BaseApplication.instance;
                return g.getString(NPFog.d(2138596121));
            }
            case 6: {
                ActivityContext state = (ActivityContext)obj;
                LauncherMenuController.MenuHelper.INSTANCE.getClass();
                return 440;
            }
            case 7: {
                Activity activity = (Activity)obj;
                // Each tracker's pause time is read and zeroed, so a later call without a new
                // pause does nothing. A tracker has expired when pausedAt plus timeout is before
                // now plus TaskUtils.retryDelay. For example, pausedAt 1000 and timeout 500
                // against 2000 give 1500 < 2000, which is expired.
                long pausedAt = BackgroundTimer.pausedAt;
                BackgroundTimer.pausedAt = 0L;
                if (pausedAt != 0L && pausedAt + BackgroundTimer.timeout < System.currentTimeMillis() + TaskUtils.retryDelay) {
                    VariableStore store = AppServices.variables;
                    Iterable<String> keys = (Iterable<String>) store.keys;
                    boolean anyMatch = false;
                    for (String key : keys) {
                        if (store.matches(key)) {
                            anyMatch = true;
                            break;
                        }
                    }
                    // The key list is only rebuilt when at least one key matches
                    if (anyMatch) {
                        ArrayList<String> kept = new ArrayList<>();
                        // Keeps only the keys that store.matches rejects.
                        for (String key : keys) {
                            if (!store.matches(key)) {
                                kept.add(key);
                            }
                        }
                        store.keys = kept;
                    }
                    // The remembered value is dropped whenever the background timer expired,
                    // whether or not any key matched.
                    RecentCache.value = null;
                }
                boolean expired = false;
                if (ResumeTracker.pausedAt != 0L
                        && ResumeTracker.pausedAt + ResumeTracker.timeout < System.currentTimeMillis() + TaskUtils.retryDelay) {
                    expired = true;
                }
                ResumeTracker.pausedAt = 0L;
                // A weak reference, so the activity can still be collected. It is kept only when
                // ResumeTracker expired and the activity is a MainActivity, and is cleared
                // otherwise.
                ResumeTracker.activityRef = expired && activity instanceof MainActivity ? new WeakReference<>(activity) : null;
                return UnitObject.INSTANCE;
            }
            case 8: {
                PlaybackController controller = (PlaybackController)obj;
                return new ArchiveTriple<>(1194, null, null);
            }
            case 9: {
                PlaybackController controller = (PlaybackController)obj;
                return Boolean.FALSE;
            }
            case 10: {
                PlaybackController controller = (PlaybackController)obj;
                return new ArchiveTriple<>(319, null, null);
            }
            case 11: {
                PlaybackController controller = (PlaybackController)obj;
                return (int) PrefKeys.indexPref.getLong(true) >= 0;
            }
            case 12: {
                PlaybackController controller = (PlaybackController)obj;
                boolean enabled = false;
                // All three gates must hold, including bit 0x80 of Flags.state, before
                // settings.isEnabled() is asked.
                if(BuildFlags.isTvMode && PrefKeys.featurePref.getBoolean(true) && (Flags.state & 0x80) == 128) {
                    enabled = AppServices.settings.isEnabled();
                }
                return enabled;
            }
            case 13: {
                ((LifecycleDispatcher.LifecycleListener)obj).dispatch();
                return UnitObject.INSTANCE;
            }
            case 14: {
                // Kinds 14 to 17 each build a new source or handler on every call. Kind 14 wraps
                // the entry in EntryFunction(16) as its provider.
                ProviderEntry entry = (ProviderEntry)obj;
                return new PlaylistSource(null, null, new EntryFunction(16, entry), 7);
            }
            case 15: {
                ProviderEntry entry = (ProviderEntry)obj;
                return new JsonPlaylistSource(false);
            }
            case 16: {
                ProviderEntry entry = (ProviderEntry)obj;
                return new StreamUriRequest(SourceConfig.create(1));
            }
            case 17: {
                ProviderEntry entry = (ProviderEntry)obj;
                return new DelegatingRequestHandler();
            }
            case 18: {
                View view = (View)obj;
                return new PlaybackFragment.ItemHolder(view);
            }
            case 19: {
                BrowseItem item = (BrowseItem)obj;
                return Boolean.TRUE;
            }
            case 20: {
                return ((Recording)obj).title;
            }
            case 21: {
                String str = (String)obj;
                return HttpUtils.fetchString(HttpUtils.instance, str, null, null, 62);
            }
            default: {
                SessionTracker.Entry it = (SessionTracker.Entry)obj;
                // True when the program ends before now plus TaskUtils.retryDelay; SessionTracker
                // uses this to drop finished entries.
                return it.key.endTime < (System.currentTimeMillis() + TaskUtils.retryDelay);
            }
        }
    }

    /** The value remembered from the last visit, dropped once the app was away past its timeout (kind 8). */
    public static final class RecentCache {
        /**
         * Volatile, so a clear made on one thread is seen by the others.
         */
        public static volatile Object value;
    }
}
