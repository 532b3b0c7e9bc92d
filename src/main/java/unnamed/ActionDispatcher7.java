/*
 * Bundles many small callbacks into one Function1: the id fixed at construction picks which branch
 * of invoke runs, and obj is cast to whatever that branch expects. Some branches only read shared
 * state such as preferences, build flags and the device profile. Case 14 writes
 * MainController.delayedAction, and cases 5 and 11 share the Utils.googleFlavorOnly cache.
 * Branches that break out of the switch yield false, and any id outside 0 to 22 goes to the
 * default branch.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Locale;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.MainController;
import studio.daldefen.ottnavigator.integration.cast.CastManager;

public final class ActionDispatcher7 implements Function1 {
    public final int id;

    /**
     * The loader argument is not kept; this form always uses id 19, which wraps a View in a
     * PlaylistLoader.ViewHolder.
     */
    public ActionDispatcher7(PlaylistLoader playlistLoader) {
        this.id = 19;
    }

    public ActionDispatcher7(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Context context = null;
        switch (this.id) {
            case 0:
                Context appContext = BaseApplication.appContext;
                return (appContext != null ? appContext : context).getString(appnovatica.stbp.R.string.text_style);
            case 1:
                return new IconRes(30);
            case 2:
                SynchronizedLazyImpl featureFlag = MainActivity.featureFlag;
                // True only when the feature gate is on and the resolved UI config says phone;
                // otherwise the break leads to false.
                if (MainActivity.FeatureGate.isEnabled() && DeviceProfileProvider.resolveUiConfig().phone) {
                    return true;
                }
                break;

            case 3:
                return new IconRes(36);
            case 4:
                Context codecContext = BaseApplication.appContext;
                return (codecContext != null ? codecContext : context).getString(appnovatica.stbp.R.string.hint_video_codecs);
            case 5:
                // All five checks must hold, bit 0x80 of Flags.state (VOD ready) included, before the
                // flavor check runs.
                if (MainController.Screen.VOD.available && (Flags.state & 0x80) == 128 && Prefs.VOD_ENABLED.getBoolean(true) && BuildFlags.isTvMode && Prefs.VOD_MENU_ENABLED.getBoolean(true)) {
                    // The flavor flag is read from preferences once and cached
                    Boolean cachedFlavor = Utils.googleFlavorOnly;
                    boolean googleFlavorOnly;
                    // Shared with case 11: whichever branch reads the preference first fills
                    // Utils.googleFlavorOnly for both.
                    if (cachedFlavor != null) {
                        googleFlavorOnly = cachedFlavor;
                    } else {
                        googleFlavorOnly = Prefs.GOOGLE_FLAVOR_ONLY.getBoolean(true);
                        Utils.googleFlavorOnly = googleFlavorOnly;
                    }
                    // When only the Google flavor is allowed, the branch breaks and yields false;
                    // otherwise the kids-app flag decides.
                    if (!googleFlavorOnly) {
                        return Analytics.instance.isKidsApp();
                    }
                }
                break;

            case 6:
                // Locale.ROOT keeps the lowering independent of the device language, so "TITLE"
                // becomes "title" even under a Turkish locale.
                return ((String) obj).toLowerCase(Locale.ROOT);
            case 7:
                String str = (String) obj;
                HttpUtils.ReadBuffer readBuffer = new HttpUtils.ReadBuffer(1, 11);
                return HttpUtils.fetchBuffered(HttpUtils.instance, str, readBuffer, null, null, 12);
            case 8:
                ((LifecycleDispatcher.LifecycleListener) obj).onComplete();
                return UnitObject.INSTANCE;
            case 9:
                KotlinPair currentAction = MainController.delayedAction;
                // Always true, whatever obj is.
                return Boolean.TRUE;
            case 10:
                return !((ActivityContext) obj).isFinished;
            case 11:
                // The stored long is narrowed to int before the sign test, so only its low 32 bits
                // count.
                if ((int) Prefs.PLAYER_MODE.getLong(true) >= 0) {
                    Boolean cachedFlavor = Utils.googleFlavorOnly;
                    boolean googleFlavorOnly;
                    if (cachedFlavor != null) {
                        googleFlavorOnly = cachedFlavor;
                    } else {
                        googleFlavorOnly = Prefs.GOOGLE_FLAVOR_ONLY.getBoolean(true);
                        Utils.googleFlavorOnly = googleFlavorOnly;
                    }
                    if (!googleFlavorOnly) {
                        return true;
                    }
                }
                break;

            case 12:
                WeakReference<CastManager.CastHost> hostRef = CastManager.hostRef;
                // True only when casting is available and the device profile is not a TV.
                if (CastManager.isAvailable()) {
                    SynchronizedLazyImpl lazyProfile = NetworkUtils.appLazy;
                    if (!DeviceProfileProvider.resolveUiConfig().tv) {
                        return true;
                    }
                }
                break;

            case 13:
                PlaybackController playbackController = (PlaybackController) obj;
                new AdditionalControlsDialog(playbackController, 0, null, null, 30).show(playbackController.activity);
                return UnitObject.INSTANCE;
            case 14:
                PlaybackController exitController = (PlaybackController) obj;
                KotlinPair previousAction = MainController.delayedAction;
                SynchronizedLazyImpl lazyConfig = TaskUtils.mainHandler;
                // Example: with the clock at 1,000,000 ms and a retryDelay of 2,000, the deadline
                // is 1,002,000.
                Long deadline = System.currentTimeMillis() + TaskUtils.retryDelay;
                // The pending action is stored before finish() is called and replaces any earlier
                // delayed action.
                MainController.delayedAction = new KotlinPair<>(deadline, new Factory3(5));
                exitController.activity.finish();
                return UnitObject.INSTANCE;
            case 15:
                return new TrackerEndpointSource();
            case 16:
                return new PlaylistSource(null, null, new UriSupplier((ProviderRegistry.ProviderEntry) obj, 0), 7);
            case 17:
                return new LinkSource(null, null, null, 15);
            case 18:
                return new PlaylistSource(null, null, null, 15);
            case 19:
                View view = (View) obj;
                return new PlaylistLoader.ViewHolder(view);
            case 20:
                VodItem vodItem = (VodItem) obj;
                // Example: position 31 with index 0 gives true; position 30, or any index other
                // than 0, gives false.
                return vodItem.position >= 31 && vodItem.index == 0;
            case 21:
                return ProgressStore.INSTANCE.get((VodItem) obj);
            case 22:
                // Example: key news, 3 items and title Top give news=3 "Top".
                return ((HomeEntry) obj).key + "=" + ((HomeEntry) obj).items.size() + " \"" + ((HomeEntry) obj).title + "\"";
            default:
                // Every id not matched above, including negatives and values over 22, lands here
                // and expects a SessionTracker.Entry.
                return !((SessionTracker.Entry) obj).primary;
        }
        return false;
    }
}
