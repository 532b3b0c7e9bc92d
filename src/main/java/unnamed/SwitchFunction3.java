/*
 * One function object whose behavior is picked by the variant number given at construction.
 * invoke(Object) switches on the variant over small unrelated callbacks: label and icon lookups,
 * predicates, a settings launcher, view-holder and stream-source factories, and URL encoding as
 * the default. invoke() with no argument reads the captured PlayerFocusHost instead. Any throwable
 * from a case is rethrown unwrapped.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import appnovatica.stbp.R;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Iterator;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingDialogs;
import studio.daldefen.ottnavigator.recording.RecordingService;

public final class SwitchFunction3 implements UnaryFunction, kotlin.jvm.functions.Function0 {
    /**
     * Values 0 to 27 have their own cases, and any other value uses the URL-encoding default.
     */
    public final int variant;
    /** What a capturing variant holds (19: the details dialog's PlayerFocusHost). */
    public final Object captured;

    public SwitchFunction3(int variant) {
        this(variant, null);
    }

    public SwitchFunction3(int variant, Object captured) {
        this.variant = variant;
        this.captured = captured;
    }

    /** Variant 19, the related-items loader's keepGoing: true while the details dialog is showing. */
    @Override
    public final Object invoke() {
        return Boolean.valueOf(((PlayerFocusHost) this.captured).dialog.isShowing());
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            // Each case casts obj to the type that variant expects; a wrong type throws
            // ClassCastException, which is rethrown as is.
            switch (this.variant) {
                case 0:
                    ActivityContext it = (ActivityContext) obj;
                    return BaseApplication.instance.getString(R.string.accent_text_color);
                case 1:
                    ActivityContext it2 = (ActivityContext) obj;
                    return BaseApplication.instance.getString(R.string.settings_font_style);
                case 2:
                    ActivityContext it3 = (ActivityContext) obj;
                    return BaseApplication.instance.getString(R.string.cfg_no_hints);
                case 3:
                    ActivityContext it4 = (ActivityContext) obj;
                    return new IconRes(30);
                case 4:
                    ActivityContext it5 = (ActivityContext) obj;
                    return new IconRes(2);
                case 5:
                    return ((LogHub) obj).value;
                case 6:
                    ActivityContext it6 = (ActivityContext) obj;
                    // True only when the feature is enabled, the context is active and not locked,
                    // and the global search preference is on.
                    return (ActionMenus.features.enabled && it6.active && !it6.locked && Prefs.globalSearch.getBoolean(true));
                case 7:
                    Activity activity = ((ActivityContext) obj).activity;
                    Intent intent = new Intent("android.search.action.SEARCH_SETTINGS");
                    intent.putExtra("extra_launch_settings_from_app", activity.getPackageName());
                    Intent intent2 = new Intent("android.settings.SETTINGS");
                    intent2.putExtra(":settings:show_fragment", "com.android.tv.settings.device.apps.SearchFragment");
                    // The intents are tried in order. The first that startActivity accepts shows a
                    // hint and returns. If all four throw, an error message is shown.
                    Iterator<Intent> it7 = Arrays.asList(intent, intent2, new Intent("android.settings.HOME_SETTINGS"), new Intent("android.settings.SETTINGS")).iterator();
                    while (true) {
                        if (!it7.hasNext()) {
                            UiUtils.showMessage(UiUtils.INSTANCE, activity, BaseApplication.instance.getString(R.string.error_occurred));
                            return UnitObject.instance;
                        }
                        Intent intent3 = it7.next();
                        try {
                            activity.startActivity(intent3);
                            UiUtils.showMessage(UiUtils.INSTANCE, activity, "Find 'Searchable apps' and enable");
                            return UnitObject.instance;
                        } catch (Exception ignored) {
                            // this settings screen is not available, try the next one
                        }
                    }
                case 8:
                    HintProvider2.Options it8 = (HintProvider2.Options) obj;
                    return BaseApplication.instance.getString(R.string.hint_customizing);
                case 9:
                    LifecycleDispatcher.LifecycleListener it9 = (LifecycleDispatcher.LifecycleListener) obj;
                    return UnitObject.instance;
                case 10:
                    ActivityContext it10 = (ActivityContext) obj;
                    return 519;
                case 11:
                    Channel it11 = (Channel) obj;
                    // True only for the channel at index 0.
                    return Boolean.valueOf(it11.channelIndex == 0);
                case 12:
                    return ((Number) ((ProfileState) obj).countState.value).intValue();
                case 13:
                    // Falls back to "unknown" when trimToNull returns null for the label.
                    final String str = AppUtils.trimToNull(((ProfileState) obj).label);
                    return str == null ? "unknown" : str;
                case 14:
                    PlaybackController it12 = (PlaybackController) obj;
                    it12.dispatchEvent(InputEvent2.DEFAULT);
                    return UnitObject.instance;
                case 15:
                    PlaybackController it13 = (PlaybackController) obj;
                    Prefs prefs = Prefs.INSTANCE;
                    // Returns false in limited mode, for the side-by-side stereo modes sbs, sbs_h,
                    // sbs_l and sbs_s, or while the orientation controller is active; it returns
                    // true otherwise.
                    if (!BaseApplication.instance.isLimited()) {
                        String stereoMode = SettingsDefaults2.stereoModeOption.getValue();
                        if (stereoMode != null) {
                            switch (stereoMode) {
                                case "sbs":
                                case "sbs_h":
                                case "sbs_l":
                                case "sbs_s":
                                    return false;
                                default:
                                    break;
                            }
                        }
                        if (!it13.activity.orientationController.isActive()) {
                            return true;
                        }
                    }
                    return false;
                case 16:
                    PlaybackController it14 = (PlaybackController) obj;
                    RecordingDialogs.openRecordingOrRecord(it14.channel, it14.activity);
                    return UnitObject.instance;
                case 17:
                    String url = (String) obj;
                    return UnitObject.instance;
                case 18:
                    ProviderRegistry.ProviderEntry streamEntry = (ProviderRegistry.ProviderEntry) obj;
                    // The request is built the same way whatever the entry is.
                    return new StreamUriRequest(ValueFactory.create(0));
                case 19:
                    final ProviderRegistry.ProviderEntry providerEntry = (ProviderRegistry.ProviderEntry) obj;
                    return new PlaylistSource(null, null, new EntryFunction(providerEntry, 1), 7);
                case 20:
                    ProviderRegistry.ProviderEntry providerEntry2 = (ProviderRegistry.ProviderEntry) obj;
                    UriSource uriSource = new UriSource(null, null, null, 15);
                    // The same source as a default UriSource, but with Flussonic catch-up.
                    uriSource.catchupType = CatchupType.Flussonic;
                    return uriSource;
                case 21:
                    ProviderRegistry.ProviderEntry providerEntry3 = (ProviderRegistry.ProviderEntry) obj;
                    return new HlsSource(null);
                case 22:
                    Recording recording = (Recording) obj;
                    RecordingService recordingService = RecordingService.instance;
                    // A recording in progress shows a status string instead of "title · details".
                    if (recording.isRecording) {
                        return BaseApplication.instance.getString(R.string.recording_in_progress);
                    }
                    return StringConcat.concat(recording.title, " \u00b7 ", recording.details);
                case 23:
                    KotlinPair it15 = (KotlinPair) obj;
                    // Formats a pair as "first -> second".
                    return it15.first + " -> " + it15.second;
                case 24:
                    return obj;
                case 25:
                    View it16 = (View) obj;
                    return new ChannelPresenter.ItemViewHolder(it16);
                case 26:
                    View it17 = (View) obj;
                    return new ChannelPresenter.CardViewHolder(it17);
                case 27:
                    Card it18 = (Card) obj;
                    return DeviceProfileProvider.resolveUiConfig().layout.columns;
                default:
                    // URLEncoder turns spaces into "+" and a literal "+" into "%2B", so the
                    // replace changes only spaces: "a b" becomes "a%20b".
                    String str2 = (String) obj;
                    String value2 = URLEncoder.encode(str2, "UTF-8");
                    return kotlin.text.StringsKt.replace(value2, "+", "%20", false);
            }
        } catch (Throwable throwable) {
            // The throwable keeps its own type, so a checked UnsupportedEncodingException from the
            // default case reaches the caller unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (e.g. from URLEncoder) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes the cast do nothing at run time, so any Throwable is thrown as it is;
        // the RuntimeException return type lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
