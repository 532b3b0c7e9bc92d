/*
 * Another function object switched by variant: the number fixed at construction selects which case
 * invoke runs, and each case casts the single argument to its own type. Results include localized
 * labels, option maps, visibility flags, ArchiveTriple values for playback controls and provider
 * objects. Other cases return Unit after a side effect such as refreshing the wallpaper glow,
 * closing a stream, setting an HTTP client's resolver or storing a cached version. Variants 0 to
 * 28 have their own cases; any other value formats a focus state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import appnovatica.stbp.R;
import np.NPFog;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainController;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingRepository;
import studio.daldefen.ottnavigator.ui.views.PulseRingDrawable;
import studio.daldefen.ottnavigator.ui.views.WallpaperGlow;

/**
 * Holds no state beyond variant, so instances can be shared.
 */
public final class SettingsLabelResolver implements KtFunction1 {
    public final int variant;

    public SettingsLabelResolver(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (variant) {
            case 0:
                ActivityContext activityContext = (ActivityContext) obj;
                Context context = BaseApplication.instance;
                if (context == null) {
                    context = null;
                }
                // Cases 0 and 12 each return a single localized string.
                return context.getString(NPFog.d(2138596337));
            case 1:
                // True unless the context is simplified.
                return Boolean.valueOf(!((ActivityContext) obj).simplified);
            case 2:
                ActivityContext activityContext2 = (ActivityContext) obj;
                Context context2 = BaseApplication.instance;
                if (context2 == null) {
                    context2 = null;
                }
                String string = context2.getString(NPFog.d(2138596105));
                // Size options keyed by the fixed English names Small to Giant, each mapped to a
                // localized label.
                KotlinPair pair2 = new KotlinPair("Small", string);
                Context context3 = BaseApplication.instance;
                if (context3 == null) {
                    context3 = null;
                }
                String string2 = context3.getString(NPFog.d(2138596413));
                KotlinPair pair22 = new KotlinPair("Normal", string2);
                Context context4 = BaseApplication.instance;
                if (context4 == null) {
                    context4 = null;
                }
                String string3 = context4.getString(NPFog.d(2138596106));
                KotlinPair pair23 = new KotlinPair("Large", string3);
                Context context5 = BaseApplication.instance;
                if (context5 == null) {
                    context5 = null;
                }
                String string4 = context5.getString(NPFog.d(2138596107));
                KotlinPair pair24 = new KotlinPair("Huge", string4);
                Context context6 = BaseApplication.instance;
                if (context6 == null) {
                    context6 = null;
                }
                String string5 = context6.getString(NPFog.d(2138596340));
                KotlinPair pair25 = new KotlinPair("Giant", string5);
                return (Object) MapUtils.mapOf(pair2, pair22, pair23, pair24, pair25);
            case 3:
                ActivityContext activityContext3 = (ActivityContext) obj;
                UiUtils uiUtils = UiUtils.INSTANCE;
                Activity activity = activityContext3.activity;
                uiUtils.getClass();
                // Each step below is skipped silently when the main controller, its player views
                // or the glow is missing.
                MainController mainController = UiUtils.getMainComponent(activity);
                if (mainController != null) {
                    MainController.PlayerViews playerViews = mainController.playerViews;
                    if (playerViews != null) {
                        WallpaperGlow wallpaperGlow = playerViews.wallpaperGlow;
                        if (wallpaperGlow != null) {
                            // The colors are cleared before refresh, so refresh sees the empty
                            // list; animation is switched on only for an attached glow that is not
                            // already animating.
                            wallpaperGlow.colors = EmptyList.INSTANCE;
                            if (wallpaperGlow.attached && !wallpaperGlow.isAnimating()) {
                                wallpaperGlow.setAnimating(true);
                            }
                            WallpaperGlow.refresh(wallpaperGlow);
                        }
                    }
                }
                return UnitObject.instance;
            case 4: {
                ActivityContext activityContext4 = (ActivityContext) obj;
                return new IconRes(38);
            }
            case 5:
                return ((LogHub) obj).value;
            case 6:
                Iterable iterable = (Iterable) ((com.google.android.exoplayer2.source.dash.manifest.AdaptationSet) obj).representations;
                // Only an empty Collection short-circuits to false; any other Iterable is walked,
                // and a flags value holding SELECTION_FLAG_DEFAULT plus another flag still counts.
                if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                    Iterator it = iterable.iterator();
                    // true as soon as one entry has the default selection flag set
                    while (it.hasNext()) {
                        if ((((com.google.android.exoplayer2.source.dash.manifest.Representation) it.next()).format.selectionFlags & com.google.android.exoplayer2.C.SELECTION_FLAG_DEFAULT) != 0) {
                            return true;
                        }
                    }
                    return false;
                }
                return false;
            case 7:
                // True only when the context is in expert mode and the extended feature flag is
                // on.
                return !((ActivityContext) obj).expert || !ActionMenus.FeatureFlags.extendedEnabled ? false : true;
            case 8: {
                LauncherMenuController.MenuItemView menuEntry = (LauncherMenuController.MenuItemView) obj;
                // Availability of the Settings screen; the menu entry argument is not read.
                return MainController.Screen.Settings.available;
            }
            case 9:
                InputStream stream = (InputStream) obj;
                if (stream != null) {
                    // A null stream is skipped, and closeQuietly swallows any IOException from
                    // close.
                    com.google.android.exoplayer2.util.Util.closeQuietly(stream);
                }
                return UnitObject.instance;
            case 10: {
                okhttp3.OkHttpClient.Builder builder = (okhttp3.OkHttpClient.Builder) obj;
                DnsResolver dnsResolver = DnsResolver.instance;
                // OkHttp's Builder.dns drops the route cache only when the resolver actually changes,
                // so assigning the same one again keeps cached routes.
                builder.dns(dnsResolver);
                return UnitObject.instance;
            }
            case 11:
                return ((Channel) obj).displayName();
            case 12:
                ActivityContext activityContext5 = (ActivityContext) obj;
                Context context7 = BaseApplication.instance;
                if (context7 == null) {
                    context7 = null;
                }
                // Same resource id as the first part of the all-channels label in
                // ProviderLabelResolver case 21.
                return context7.getString(NPFog.d(2138596674));
            case 13: {
                String encode;
                try {
                    // URLEncoder produces form encoding, where a space becomes + and a literal +
                    // becomes %2B, so the replace below touches only spaces: a b+c becomes a+b%2Bc
                    // and then a%20b%2Bc.
                    encode = URLEncoder.encode((String) obj, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 is a charset every Java platform must support, so this branch is not
                    // reached in practice; sneakyThrow would rethrow the checked exception
                    // unwrapped.
                    throw SettingsLabelResolver.<RuntimeException>sneakyThrow(e);
                }
                return kotlin.text.StringsKt.replace(encode, "+", "%20", false);
            }
            case 14: {
                PlaybackController controller = (PlaybackController) obj;
                // Fixed ArchiveTriple; the controller is not read.
                return new ArchiveTriple(2286, null, null);
            }
            case 15: {
                PlaybackController controller = (PlaybackController) obj;
                boolean visible = true;
                // Visible only when SettingsHelper reports availability and the toggle is false.
                if (SettingsHelper.isAvailable()) {
                    Boolean cached = ExitHelper.cachedToggle;
                    boolean toggle;
                    // The preference is read once, with true when it is unset, and kept in
                    // ExitHelper.cachedToggle; later calls reuse the cached value without reading
                    // the preference again.
                    if (cached != null) {
                        toggle = cached;
                    } else {
                        toggle = Prefs.featureToggle.get(true);
                        ExitHelper.cachedToggle = toggle;
                    }
                    if (toggle) {
                        visible = false;
                    }
                } else {
                    visible = false;
                }
                return visible;
            }
            case 16:
                PlaybackController playbackController = (PlaybackController) obj;
                int i2 = PulseRingDrawable.STABLE;
                PlayerActivity playerActivity = playbackController.activity;
                UiUtils.INSTANCE.getClass();
                // The ring is drawn in the theme's fg_normal color.
                int themeColor = UiUtils.getThemeColor(R.attr.fg_normal, (Context) playerActivity);
                PulseRingDrawable pulseRingDrawable = new PulseRingDrawable(0.6f, themeColor, 8, true);
                String str = playbackController.channel.channelKey;
                Object lock = RecordingRepository.lock;
                ArrayList liveRecordings = RecordingRepository.getLiveRecordings();
                ArrayList arrayList = new ArrayList();
                int size = liveRecordings.size();
                int i3 = 0;
                // Collects the live recordings whose channel key differs from the controller's
                // current channel.
                while (i3 < size) {
                    Object obj2 = liveRecordings.get(i3);
                    i3++;
                    if (!Objects2.equal(((Recording) obj2).channelKey, str)) {
                        arrayList.add(obj2);
                    }
                }
                String str2;
                // One other recording gives its title, followed by · and the subtitle when the two
                // differ; several are joined with commas, and none yields an empty string that
                // becomes null.
                if (arrayList.size() == 1) {
                    Recording recording = (Recording) arrayList.get(0);
                    String subtitle = recording.subtitle;
                    str2 = recording.title;
                    if (!Objects2.equal(subtitle, str2)) {
                        str2 = Strings2.concat3(str2, " · ", recording.subtitle);
                    }
                } else {
                    str2 = ListUtils.joinToString(arrayList, ", ", null, null, new SwitchFunction5(20), 30);
                    if (str2.length() == 0) {
                        str2 = null;
                    }
                }
                return new ArchiveTriple(pulseRingDrawable, null, str2);
            case 17: {
                PlaybackController controller = (PlaybackController) obj;
                IconRes icon = new IconRes(93);
                return new ArchiveTriple(icon, null, null);
            }
            case 18:
                PlaybackController playbackController2 = (PlaybackController) obj;
                // True only when the provider menu option is on (true when unset), the registry is
                // enabled and the playback queue is not empty.
                return Boolean.valueOf(Prefs.providerMenuOption.get(true) && ProviderRegistry.isEnabled() && !((Collection) playbackController2.queue).isEmpty());
            case 19:
                LifecycleDispatcher.LifecycleListener listener = (LifecycleDispatcher.LifecycleListener) obj;
                listener.onDestroy();
                return UnitObject.instance;
            case 20:
                // Cases 20 and 24 both return the entry's name.
                return ((ProviderRegistry.ProviderEntry) obj).name;
            case 21: {
                ProviderRegistry.ProviderEntry entry = (ProviderRegistry.ProviderEntry) obj;
                String value = EncodedStrings.getString(0);
                return new XtreamProvider(value, 62);
            }
            case 22: {
                ProviderRegistry.ProviderEntry providerEntry = (ProviderRegistry.ProviderEntry) obj;
                TokenSource source = new TokenSource(null, null, null, 15);
                source.accessToken = EncodedValues.get(0);
                return source;
            }
            case 23: {
                ProviderRegistry.ProviderEntry entry2 = (ProviderRegistry.ProviderEntry) obj;
                CodecSpec spec = PayloadCodec.DEFAULT;
                return EncodingTables.convert(PayloadCodec.wrap(Constants.current()));
            }
            case 24:
                return ((ProviderRegistry.ProviderEntry) obj).name;
            case 25:
                // Builds a Recording through Recording.copy with state STOPPED and
                // System.currentTimeMillis() as one of its times.
                return Recording.copy((Recording) obj, Recording.RecordingState.STOPPED, null, null, null, null, null, 0, 0L, 0L, 0L, 0, 0L, System.currentTimeMillis(), null, 0, 0L, false, null, false, null, null, -33562625, 15);
            case 26:
                // True once the weak reference has been cleared.
                return Boolean.valueOf(((WeakReference) obj).get() == null);
            case 27:
                View view = (View) obj;
                return new SportsScreen.KindHolder(view);
            case 28:
                // Stores the value, which may be null, in a static field shared by every caller.
                MediaSourceFactory.cachedVersion = (Integer) obj;
                return UnitObject.instance;
            default:
                PlayerFocusHost.FocusState state = (PlayerFocusHost.FocusState) obj;
                // Produces row, column, tag and focused in that order, with the same separator
                // between each, three separators in all.
                StringBuilder sb = new StringBuilder();
                sb.append(state.row);
                sb.append(EncodedParts.get(0));
                sb.append(state.column);
                sb.append(EncodedParts.get(0));
                sb.append(state.tag);
                sb.append(EncodedParts.get(0));
                sb.append(state.focused);
                return (Object) sb.toString();
        }
    }

    /**
     * Lets a checked exception escape invoke unwrapped: T is inferred as RuntimeException, and the
     * cast is erased at runtime, so the original exception object is thrown.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
