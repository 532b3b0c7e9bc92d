/*
 * Packs many one-argument callbacks for settings, menus and player screens into one Function1,
 * with the behaviour chosen by kind. Each branch casts its argument to the type it expects. Some
 * branches return Boolean visibility tests, others return labels, option maps or ArchiveTriple
 * button specs, and some perform an action and return the unit instance. The constructor that
 * takes a ProviderEntry ignores the entry and fixes kind 24. Cases 12 and 18 both read restricted
 * mode through the ModeCache.restrictedMode cache.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingRepository;

public final class SettingsFunction implements Function1 {
    public final int kind;

    /**
     * The entry argument is not stored; only kind 24 is kept.
     */
    public SettingsFunction(ProviderRegistry.ProviderEntry providerEntry) {
        this.kind = 24;
    }

    public SettingsFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0) {
        int kind = this.kind;
        // z stays false unless a case's condition sets it, so it is the "no" answer of the Boolean
        // cases.
        boolean z = false;
        BaseApplication sb = null;
        Object t = null;
        switch (kind) {
            case 0: {
                ActivityContext context = (ActivityContext) p0;
                new ItemSender(null, null, 29).send(context.activity);
                return UnitObject.instance;
            }
            case 1: {
                ActivityContext context = (ActivityContext) p0;
                BaseApplication app = BaseApplication.instance;
                if (app != null) {
                    sb = app;
                    t = sb;
                }
                // Builds the option map for the theme setting: the empty key maps to the localized
                // default label, and each theme name maps to itself. Kotlin's plus keeps insertion
                // order, so the default option comes first.
                Map defaults = Collections.singletonMap("", sb.getString(R.string.by_default));
                // The colour themes of ThemePalette's registry, by name.
                SynchronizedLazyImpl registry = ThemePalette.themes;
                Map themes = (Map) registry.getValue();
                int size = themes.size();
                ArrayList pairs = new ArrayList<>(size);
                for (Map.Entry entry : (Set<Map.Entry>) themes.entrySet()) {
                    pairs.add(new kotlin.Pair(entry.getKey(), entry.getKey()));
                }
                return kotlin.collections.MapsKt.plus(defaults, kotlin.collections.MapsKt.toMap(pairs));
            }
            case 2:
                // True only when the context is not hidden and the current device profile is not
                // restricted.
                if (!((ActivityContext) p0).hidden) {
                    SynchronizedLazyImpl config = DeviceProfileProvider.uiConfigLazy;
                    if (!DeviceProfileProvider.current().restricted) {
                        z = true;
                    }
                }
                return z;
            case 3: {
                ActivityContext context = (ActivityContext) p0;
                // A custom wallpaper string takes precedence; only when it is null is the label of
                // the selected built-in index used.
                String wallpaper = SettingsDefaults.customWallpaper.getString();
                if (wallpaper == null) {
                    AttrValueRange range = WallpaperUtils.validRange;
                    wallpaper = WallpaperUtils.labelFor(SettingsDefaults.wallpaperIndex.getInt());
                }
                return wallpaper;
            }
            case 4: {
                ActivityContext context = (ActivityContext) p0;
                // True only when wallpaperIndex holds exactly -99.
                return SettingsDefaults.wallpaperIndex.getInt() == -99 ? true : z;
            }
            case 5:
                return ((kotlin.text.MatchResult) p0).getValue();
            case 6:
                // True only for an active context when the active-only preference is also set.
                return ((ActivityContext) p0).active && Prefs.activeOnlyOption.get(true) ? true : z;
            case 7: {
                ActivityContext context = (ActivityContext) p0;
                BaseApplication app = BaseApplication.instance;
                if (app != null) {
                    sb = app;
                    t = sb;
                }
                return sb.getString(R.string.cfg_t_global_search);
            }
            case 8: {
                HintProvider2.Options options = (HintProvider2.Options) p0;
                // True only when the view is neither in touch mode nor compact.
                return !options.touchMode && !options.compactMode ? true : z;
            }
            case 9:
                return ((HlsPlaylistParser.AudioRendition) p0).language;
            case 10:
                ((okhttp3.Request.Builder) p0).method("HEAD", null);
                return UnitObject.instance;
            case 11: {
                okhttp3.Response httpResponse2 = (okhttp3.Response) p0;
                return UnitObject.instance;
            }
            case 12: {
                LauncherMenuController.MenuItemView menuItem = (LauncherMenuController.MenuItemView) p0;
                if (ActionMenus.features.enabled) {
                    // The restricted-mode preference is read once and then cached in
                    // ModeCache.restrictedMode. Later calls reuse the cached value, so a
                    // preference change is not seen until that field is cleared.
                    Boolean cached = ModeCache.restrictedMode;
                    boolean restricted;
                    if (cached != null) {
                        restricted = cached;
                    } else {
                        restricted = Prefs.restrictedMode.get(true);
                        ModeCache.restrictedMode = restricted;
                    }
                    if (!restricted) {
                        BaseApplication app = BaseApplication.instance;
                        if (app != null) {
                            sb = app;
                            t = sb;
                        }
                        // The entry is shown only when all of the following hold: the feature flag
                        // is enabled, restricted mode is off, the app reports support, bits 8 and
                        // 2 of BuildFlags.flags are both set, the provider-menu preference is on,
                        // the dialog level is zero or more, and the registry has providers.
                        if (sb.isSupported() && (BuildFlags.flags & 8) == 8 && (BuildFlags.flags & 2) == 2
                                && Prefs.providerMenuOption.get(true) && (int) Prefs.dialogLevel.getNumber(true) >= 0) {
                            ProviderRegistry registry = ProviderRegistry.instance;
                            if (ProviderRegistry.hasProviders()) {
                                z = true;
                            }
                        }
                    }
                }
                return z;
            }
            case 13: {
                Channel channel = (Channel) p0;
                return UnitObject.instance;
            }
            case 14:
                return ((VodItem) p0).info.value;
            case 15: {
                String trimmed = StringUtils.trimToNull(((ProfileState) p0).label);
                // A null result from trimToNull is replaced by the text "unknown".
                return trimmed == null ? "unknown" : trimmed;
            }
            case 16: {
                PlaybackController controller = (PlaybackController) p0;
                Integer labelId = 1220;
                PlayerEngine player = controller.activity.player;
                // String.valueOf turns a missing player or label into the text "null", not a null
                // reference.
                String label = String.valueOf(player == null ? null : player.getLabel());
                return new ArchiveTriple<>(labelId, null, label);
            }
            case 17: {
                PlaybackController controller = (PlaybackController) p0;
                Integer labelId = 1201;
                return new ArchiveTriple<>(labelId, null, null);
            }
            case 18: {
                PlaybackController controller = (PlaybackController) p0;
                Boolean cached = ModeCache.restrictedMode;
                boolean restricted;
                if (cached != null) {
                    restricted = cached;
                } else {
                    restricted = Prefs.restrictedMode.get(true);
                    ModeCache.restrictedMode = restricted;
                }
                // The result is true when restricted mode is off.
                return !restricted;
            }
            case 19: {
                PlaybackController controller = (PlaybackController) p0;
                Object lock = RecordingRepository.lock;
                Recording recording = RecordingRepository.findCurrentRecording(controller.channel.channelKey);
                // Only a recording in the COMPILED state counts; any other state is treated as no
                // recording.
                if (recording == null || recording.state != Recording.State.COMPILED) {
                    recording = null;
                }
                // The first slot is 1638 when there is a compiled recording and 1098 when there is
                // not. Only in the first case are the other slots filled, with the stop text and
                // the recording's data; otherwise both are null.
                Integer compiledId = recording != null ? 1638 : 1098;
                String stopText;
                if (recording != null) {
                    Context appContext = BaseApplication.instance;
                    stopText = (appContext == null ? null : appContext).getString(R.string.recording_stop);
                } else {
                    stopText = null;
                }
                Object stopIcon = recording != null ? recording.data : t;
                return new ArchiveTriple<>(compiledId, stopText, stopIcon);
            }
            case 20: {
                PlaybackController controller = (PlaybackController) p0;
                new AppPanel(controller).show(true);
                return UnitObject.instance;
            }
            case 21: {
                PlayerActivity activity = ((PlaybackController) p0).activity;
                new VideoDecodeCallback(activity, null, null, null, 30);
                return UnitObject.instance;
            }
            case 22: {
                ProgrammeDetailDialog.ButtonItem buttonItem = (ProgrammeDetailDialog.ButtonItem) p0;
                int buttonId = buttonItem.id;
                int iconCode = buttonItem.icon;
                String label = buttonItem.label;
                boolean selected = buttonItem.selected;
                // Joins id, icon, label and selected with the same separator string between each
                // pair.
                return buttonId + ResourceStrings.getString(0) + iconCode + ResourceStrings.getString(0) + label
                        + ResourceStrings.getString(0) + selected;
            }
            case 23: {
                ProviderRegistry.ProviderEntry providerEntry = (ProviderRegistry.ProviderEntry) p0;
                PlaylistSource signedUrlSource = new SignedUrlSource(null, null, null, 15);
                // Returns a signed-URL playlist source that is switched on and has timeShiftDays
                // set to 168.0.
                signedUrlSource.enabled = true;
                signedUrlSource.timeShiftDays = 168.0;
                return signedUrlSource;
            }
            case 24:
                ((LifecycleDispatcher.LifecycleListener) p0).onReady();
                return UnitObject.instance;
            case 25:
                // True only for a null argument.
                return p0 == null ? true : z;
            case 26: {
                View view = (View) p0;
                return new ItemAdapter.ViewHolder(view);
            }
            case 27: {
                Card card = (Card) p0;
                // The Card argument is not used; the value comes from the current device profile.
                return DeviceProfileProvider.current().settings.getValue();
            }
            case 28:
                return !((ActivityContext) p0).locked;
            default:
                return String.valueOf(((Channel) p0).logo);
        }
    }
}
