/*
 * Implements a Function1 whose invoke switches on the kind fixed at construction, so one class
 * serves as many small callbacks for the player, settings, provider and recordings screens. Most
 * branches cast the argument to the type the caller passes for that kind. Several read a label
 * through the application Context held in BaseApplication.Companion. The PlaybackController
 * branches act on the player: they offer timeshift choices, restart playback, post a report before
 * finishing the activity, or check whether a feature is enabled.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.view.View;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.recording.RecordingsAdapter;

/**
 * Field kind selects the behaviour, and the argument is cast to the type that case expects. Any kind
 * outside 0 to 17 returns the reload-data label.
 */
public final class PlayerLambda implements Function1 {
    /**
     * Set once by the creator, and every invoke runs the branch for this value, so an argument of
     * another type fails at that branch's cast.
     */
    public final int kind;

    public PlayerLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object object2) {
        // z and s are the fallbacks that kinds 11 and 12 return or use: false when any condition
        // fails, and an empty third label.
        boolean z = false;
        String s = "";
        // Starts null; each label branch replaces it with BaseApplication.Companion before calling
        // getString.
        Context context = null;
        switch (this.kind) {
            // Kinds 0 and 6 ignore the argument's contents and return fixed values.
            case 0: {
                ActivityContext a_3 = (ActivityContext) object2;
                return new IconRes(73);
            }
            case 1: {
                ActivityContext a_3 = (ActivityContext) object2;
                Context companion = BaseApplication.Companion;
                if (companion != null) {
                    context = companion;
                }
                return context.getString(appnovatica.stbp.R.string.settings_ui_screen_margins);
            }
            case 2: {
                ActivityContext a_3 = (ActivityContext) object2;
                Context companion = BaseApplication.Companion;
                if (companion != null) {
                    context = companion;
                }
                return context.getString(appnovatica.stbp.R.string.text_shadow_sz);
            }
            case 3: {
                return ((LogHub) object2).label;
            }
            case 4: {
                ActivityContext a_3 = (ActivityContext) object2;
                Context companion = BaseApplication.Companion;
                if (companion != null) {
                    context = companion;
                }
                return context.getString(appnovatica.stbp.R.string.player_select_screen_main);
            }
            case 5: {
                LauncherMenuController.MenuItemView itemView = (LauncherMenuController.MenuItemView) object2;
                CopyOnWriteArrayList<Profile> profiles = ProfileManager.profiles;
                // Returns ProfileManager's check for more than one profile as a Boolean.
                return ProfileManager.hasMultipleProfiles();
            }
            case 6: {
                ActivityContext a_3 = (ActivityContext) object2;
                return 1248;
            }
            case 7: {
                PlaybackController controller = (PlaybackController) object2;
                return new ArchiveTriple<>(1195, null, null);
            }
            case 8: {
                PlaybackController a_ = (PlaybackController) object2;
                // A live stream gets a timeshift option sheet. Anything else is restarted through
                // startPlaybackWithDefaults with the controller's current item, channel and
                // breadcrumb.
                boolean live = a_.isLive();
                PlayerActivity activity = a_.activity;
                if (live) {
                    Context g1 = BaseApplication.Companion;
                    Context g2 = BaseApplication.Companion;
                    // The sheet title joins the timeshift label and its details text with ". "
                    // between them, so labels A and B give "A. B".
                    String sheetTitle = ConfigFunctions.concat3((g1 == null ? null : g1).getString(appnovatica.stbp.R.string.player_menu_timeshift), ". ", (g2 == null ? null : g2).getString(appnovatica.stbp.R.string.player_menu_timeshift_on_details));
                    OptionSheet optionSheet = new OptionSheet(14, null, sheetTitle, false);
                    Context companion = BaseApplication.Companion;
                    if (companion != null) {
                        context = companion;
                    }
                    String noAutoSeekLabel = context.getString(appnovatica.stbp.R.string.archive_auto_seek_no);
                    // Each option carries an action bound to this same controller: ActionTask6
                    // kind 11 for the no-auto-seek label and, below, ActionLambda kind 17 for the
                    // from-current label.
                    OptionSheet.addOption$default(optionSheet, noAutoSeekLabel, null, null, false, false, null, null, null, null, null, null, false, null, null, false, null, null, null, new ActionTask6(11, a_), 0x7FFFE);
                    Context companion2 = BaseApplication.Companion;
                    if (companion2 != null) {
                        context = companion2;
                    }
                    String fromCurrentLabel = context.getString(appnovatica.stbp.R.string.pla_timeshift_from_current);
                    OptionSheet.addOption$default(optionSheet, fromCurrentLabel, null, null, false, false, null, null, null, null, null, null, false, null, null, false, null, null, null, new ActionLambda(17, a_), 0x7FFFE);
                    // The sheet is shown on the controller's activity only after both options have
                    // been added.
                    optionSheet.show(activity);
                } else {
                    PlayerActivity.startPlaybackWithDefaults(activity, 0, a_.currentItem, a_.channel, a_.breadcrumb, 0, 0L, false, 112);
                }
                return UnitObject.INSTANCE;
            }
            case 9: {
                PlaybackController object3 = (PlaybackController) object2;
                // Only archive playback is restarted, passing null for the item where kind 8
                // passes currentItem; in any other state the branch returns without acting.
                if (object3.isArchive()) {
                    PlayerActivity.startPlaybackWithDefaults(object3.activity, 0, null, object3.channel, object3.breadcrumb, 0, 0L, false, 112);
                }
                return UnitObject.INSTANCE;
            }
            case 10: {
                PlaybackController controller = (PlaybackController) object2;
                PlayerActivity activity = controller.activity;
                boolean live = controller.isLive();
                Channel channel = controller.channel;
                ListItem currentItem = controller.currentItem;
                LazyValue statsState = StatsConfig.lazyState;
                // The report captures the current item, channel, live flag and activity before
                // finish is called on that same activity.
                Analytics.post(Analytics.INSTANCE, new PlaybackReport(currentItem, channel, live, activity));
                controller.activity.finish();
                return UnitObject.INSTANCE;
            }
            case 11: {
                PlaybackController controller = (PlaybackController) object2;
                // All four conditions must hold: a TV build, the feature preference, bit 0x80 of
                // Flags.state, and an active analytics session.
                if (BuildFlags.isTv && Prefs.playerFeaturePref.getBool(true) && (Flags.state & 0x80) == 128) {
                    if (Analytics.session.isActive()) {
                        z = true;
                    }
                }
                return z;
            }
            case 12: {
                SubtitleTrack track = (SubtitleTrack) object2;
                Map<String, String> languages = SubtitleBuilder.languages;
                String secondLanguage = track.secondLanguage;
                String language = track.language;
                String thirdLanguage = track.thirdLanguage;
                String label;
                // With neither extra language, the label is the single display name. Otherwise
                // three tab-separated parts are joined, and a second or third language that is
                // absent or has no display name adds an empty string. For display names A and B
                // with no third language, the result is "A\tB\t".
                if (secondLanguage == null && thirdLanguage == null) {
                    label = SubtitleBuilder.displayName(language);
                } else {
                    String subtitleLabelShort = SubtitleBuilder.displayName(language);
                    String nonNullSubtitleLabel = track.secondLanguage;
                    String secondLabel;
                    if (nonNullSubtitleLabel == null || (secondLabel = SubtitleBuilder.displayName(nonNullSubtitleLabel)) == null) {
                        secondLabel = "";
                    }
                    if (thirdLanguage != null) {
                        String thirdSubtitleLabel = SubtitleBuilder.displayName(thirdLanguage);
                        if (thirdSubtitleLabel != null) {
                            s = thirdSubtitleLabel;
                        }
                    }
                    label = StringConcat.concat(subtitleLabelShort, "\t", secondLabel, "\t", s);
                }
                return label;
            }
            case 13: {
                ProviderRegistry.ProviderEntry entry = (ProviderRegistry.ProviderEntry) object2;
                return new BasicProvider();
            }
            case 14: {
                ProviderRegistry.ProviderEntry entry = (ProviderRegistry.ProviderEntry) object2;
                // Only this provider captures the entry, through EntryFunction; kinds 13 and 15
                // ignore it.
                return new PlaylistSource(null, null, new EntryFunction(10, entry), 7);
            }
            case 15: {
                ProviderRegistry.ProviderEntry entry = (ProviderRegistry.ProviderEntry) object2;
                return new StreamCatalogProvider(null, null, null, 63);
            }
            case 16: {
                View h2 = (View) object2;
                // Wraps the given View in a recordings view holder.
                return new RecordingsAdapter.RecordingViewHolder(h2);
            }
            // Forwards the suspend event to the listener and returns Unit.
            case 17: {
                ((LifecycleDispatcher.LifecycleListener) object2).onSuspend();
                return UnitObject.INSTANCE;
            }
            default: {
                ActivityContext a_3 = (ActivityContext) object2;
                Context companion = BaseApplication.Companion;
                if (companion != null) {
                    context = companion;
                }
                return context.getString(appnovatica.stbp.R.string.reload_data);
            }
        }
    }

    /** What the player's exit (kind 10) reads before its report: whether an analytics session is active. */
    public static final class StatsConfig {
        public static final LazyValue lazyState = new LazyValue<>(() -> Boolean.valueOf(Analytics.session.isActive()));
    }
}
