package unnamed;

import android.app.Activity;

import java.util.EnumMap;
import java.util.Map;

import studio.daldefen.ottnavigator.MainActivity;

/**
 * The full-screen ads of the main activity: the configuration that switches the ad slots on, and
 * the provider that loads an ad of a kind ahead and shows it when asked.
 */
public final class AdsManager {

    /** Loads ads of a kind ahead and shows a loaded one. */
    public interface Provider {
        /** Shows a loaded ad of the kind on the activity; false when none is ready. */
        boolean show(AdType type, Activity activity, AdRequest request);

        /** Starts loading an ad of the kind, unless one is ready or loading. */
        void load(AdType type, Activity activity);
    }

    /** Loads one ad and answers the request once, with the loaded ad or with none. */
    public interface Loader {
        void load(InterstitialRequest request);
    }

    /** The configuration of the ad slots; null until the ads are set up. */
    public static volatile AdConfig config;
    public static volatile Provider provider = new SlotProvider();

    private AdsManager() {
    }

    public static void load(AdType type, Activity activity) {
        provider.load(type, activity);
    }

    /**
     * Keeps at most one loaded ad per kind. A kind loads only through the loader registered for it;
     * an ad is shown once, and only while it is still usable.
     */
    public static final class SlotProvider implements Provider {
        public final Map<AdType, Loader> loaders = new EnumMap<>(AdType.class);
        private final Map<AdType, DelayedAction> ready = new EnumMap<>(AdType.class);
        private final Map<AdType, InterstitialRequest> loading = new EnumMap<>(AdType.class);

        @Override
        @SuppressWarnings("unchecked")
        public synchronized boolean show(AdType type, Activity activity, AdRequest request) {
            DelayedAction ad = this.ready.remove(type);
            if (ad == null) {
                return false;
            }
            if (!ad.isRepeatable() || !(activity instanceof MainActivity)) {
                ad.onStart();
                return false;
            }
            AppOpenTracker.onShown();
            ad.apply((MainActivity) activity, (AdShownCallback) () -> {
                AppOpenTracker.onShown();
                return UnitObject.INSTANCE;
            });
            return true;
        }

        @Override
        public synchronized void load(final AdType type, Activity activity) {
            Loader loader = this.loaders.get(type);
            if (loader == null || this.ready.containsKey(type) || this.loading.containsKey(type)) {
                return;
            }
            InterstitialRequest request = new InterstitialRequest(activity, answered -> onAnswer(type, answered));
            this.loading.put(type, request);
            loader.load(request);
        }

        private synchronized void onAnswer(AdType type, InterstitialRequest request) {
            if (this.loading.get(type) == request) {
                this.loading.remove(type);
            }
            if (request.loaded == null) {
                return;
            }
            DelayedAction old = this.ready.put(type, request.loaded);
            if (old != null && old != request.loaded) {
                old.onStart();
            }
        }
    }
}
