/*
 * Supplies the values behind player menu and settings entries as one function object whose
 * selector, fixed at construction, picks which value invoke returns. Every branch takes an
 * ActivityContext argument and yields one of these: a visibility boolean, a label (mostly read
 * from the application's string resources), a number or icon value, an option map, a list of
 * player actions, or Unit after a side effect. No state besides the selector is kept, so one
 * instance can be invoked any number of times.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.app.Activity;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.AppGlobals;
import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.ui.views.PlayerLayerOverlayView;

public final class PlayerMenuSupplier implements Function1 {
    /**
     * Values 0 to 28 have their own branch; every other value, negative ones included, falls to
     * the default branch.
     */
    public final int $id;

    public PlayerMenuSupplier(int i) {
        this.$id = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch casts the argument to ActivityContext first, so an argument of another type
        // raises ClassCastException, even in branches that never read it.
        switch (this.$id) {
            case 0:
                ActivityContext activityContext = (ActivityContext) obj;
                // Shown only when the global disabled flag is off and the stored preference is on;
                // by short-circuit, the preference is not read while the flag is set.
                return !AppGlobals.disabledFlag && Prefs.menuEntryEnabled.get(true);
            case 1:
                ActivityContext activityContext2 = (ActivityContext) obj;
                BaseApplication baseApplication = BaseApplication.instance;
                if (baseApplication == null) {
                    baseApplication = null;
                }
                // Titles are read through the application-wide instance; the passed context is not
                // consulted for them.
                return baseApplication.getString(R.string.streams_just_started);
            case 2:
                ActivityContext activityContext3 = (ActivityContext) obj;
                BaseApplication baseApplication2 = BaseApplication.instance;
                if (baseApplication2 == null) {
                    baseApplication2 = null;
                }
                return baseApplication2.getString(R.string.player_menu_aspect_ratio_title);
            case 3:
                ActivityContext activityContext4 = (ActivityContext) obj;
                return 2580;
            case 4:
                ActivityContext activityContext5 = (ActivityContext) obj;
                BaseApplication baseApplication3 = BaseApplication.instance;
                if (baseApplication3 == null) {
                    baseApplication3 = null;
                }
                return baseApplication3.getString(R.string.settings_extended);
            case 5:
                ActivityContext activityContext6 = (ActivityContext) obj;
                SynchronizedLazyImpl stateHolder = PlayerState.lazyState;
                // True only when the player state reports enabled and the device declares the
                // picture-in-picture feature; if the first check fails, the package manager is not
                // queried.
                return Boolean.valueOf(PlayerState.Companion.isEnabled() && activityContext6.activity.getPackageManager().hasSystemFeature("android.software.picture_in_picture"));
            case 6:
                ActivityContext activityContext7 = (ActivityContext) obj;
                BaseApplication baseApplication4 = BaseApplication.instance;
                if (baseApplication4 == null) {
                    baseApplication4 = null;
                }
                return baseApplication4.getString(R.string.settings_live_quick_channel_switch_delay);
            case 7:
                ActivityContext activityContext8 = (ActivityContext) obj;
                Activity activity = activityContext8.activity;
                // Only a PlayerActivity carries the overlay, so from any other activity this
                // branch changes nothing and still returns Unit.
                if (activity instanceof PlayerActivity) {
                    PlayerLayerOverlayView playerLayerOverlayView = ((PlayerActivity) activity).overlayView;
                    if (playerLayerOverlayView == null) {
                        playerLayerOverlayView = null;
                    }
                    // The clock's corner code from the clock positions table (0 hides it), as the overlay applies it.
                    KotlinPair clockPosition = (KotlinPair) Prefs.clockPositions.getValue().get(Prefs.CLOCK_OVERLAY.getString(true));
                    // A clock key with no entry in the table falls back to 0 instead of failing on
                    // a null pair.
                    PlayerLayoutUtils.applyGravityAndFont(playerLayerOverlayView.getCurrentTimeOverlay(), clockPosition != null ? ((Number) clockPosition.first).intValue() : 0);
                }
                return UnitObject.instance;
            case 8:
                ActivityContext activityContext9 = (ActivityContext) obj;
                // Enabled only while the context is neither locked nor restricted; either flag
                // alone disables the entry.
                return Boolean.valueOf(!activityContext9.locked && !activityContext9.restricted);
            case 9:
                ActivityContext activityContext10 = (ActivityContext) obj;
                BaseApplication baseApplication5 = BaseApplication.instance;
                if (baseApplication5 == null) {
                    baseApplication5 = null;
                }
                return baseApplication5.getString(R.string.settings_premium_toggle_btn_title);
            case 10:
                ActivityContext activityContext11 = (ActivityContext) obj;
                return new IconRes(57);
            case 11:
                ActivityContext activityContext12 = (ActivityContext) obj;
                // Same rule as branch 8: locked or restricted disables it.
                return Boolean.valueOf(!activityContext12.locked && !activityContext12.restricted);
            case 12:
                ActivityContext activityContext13 = (ActivityContext) obj;
                BaseApplication baseApplication6 = BaseApplication.instance;
                if (baseApplication6 == null) {
                    baseApplication6 = null;
                }
                return baseApplication6.getString(R.string.cfg_section_provider_data);
            case 13:
                ActivityContext activityContext14 = (ActivityContext) obj;
                return 2336;
            case 14:
                ActivityContext activityContext15 = (ActivityContext) obj;
                BaseApplication baseApplication7 = BaseApplication.instance;
                if (baseApplication7 == null) {
                    baseApplication7 = null;
                }
                return baseApplication7.getString(R.string.recording_setup_title);
            case 15:
                ActivityContext activityContext16 = (ActivityContext) obj;
                BaseApplication baseApplication8 = BaseApplication.instance;
                if (baseApplication8 == null) {
                    baseApplication8 = null;
                }
                return baseApplication8.getString(R.string.recordings);
            case 16:
                ActivityContext activityContext17 = (ActivityContext) obj;
                // A fixed label, not read from string resources, so it is the same in every
                // language.
                return "🆗 OK";
            case 17:
                ActivityContext activityContext18 = (ActivityContext) obj;
                // Key labels in branches 17, 18 and 24 are a fixed symbol, a space, then the
                // localized key name.
                StringBuilder sb = new StringBuilder("\u140a ");
                BaseApplication baseApplication9 = BaseApplication.instance;
                if (baseApplication9 == null) {
                    baseApplication9 = null;
                }
                sb.append(baseApplication9.getString(R.string.remote_key_back));
                return sb.toString();
            case 18:
                ActivityContext activityContext19 = (ActivityContext) obj;
                StringBuilder sb2 = new StringBuilder("→ ");
                BaseApplication baseApplication10 = BaseApplication.instance;
                if (baseApplication10 == null) {
                    baseApplication10 = null;
                }
                sb2.append(baseApplication10.getString(R.string.remote_key_right));
                return sb2.toString();
            case 19:
                ActivityContext activityContext20 = (ActivityContext) obj;
                // Branches 19 to 21 each create an equal, separate icon value.
                return new IconRes(47);
            case 20:
                ActivityContext activityContext21 = (ActivityContext) obj;
                return new IconRes(47);
            case 21:
                ActivityContext activityContext22 = (ActivityContext) obj;
                return new IconRes(47);
            case 22:
                ActivityContext activityContext23 = (ActivityContext) obj;
                SynchronizedLazyImpl lazyValue2 = NetworkUtils.appLazy;
                // True on devices whose resolved UI configuration is not marked as TV.
                return Boolean.valueOf(!DeviceProfileProvider.resolveUiConfig().tv);
            case 23:
                // The only branch that passes the context on, handing the whole player action list
                // to another builder.
                return ActionMenus.buildPlayerActions((ActivityContext) obj);
            case 24:
                ActivityContext activityContext24 = (ActivityContext) obj;
                StringBuilder sb3 = new StringBuilder("🔇 ");
                BaseApplication baseApplication11 = BaseApplication.instance;
                if (baseApplication11 == null) {
                    baseApplication11 = null;
                }
                sb3.append(baseApplication11.getString(R.string.remote_key_mute));
                return sb3.toString();
            case 25:
                ActivityContext activityContext25 = (ActivityContext) obj;
                // Builds an ordered map from a duration in minutes, as a string key, to its
                // display label; keys are always minutes, so an hour option is stored under its
                // minute count.
                List<Integer> minuteValues = Arrays.asList(1, 2, 5, 10, 15, 20, 30, 40, 50, 60, 80, 100, 120, 150);
                // The initial capacity is derived from the list size and never goes below 16.
                int minuteCapacity = CollectionUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(minuteValues, 10));
                if (minuteCapacity < 16) {
                    minuteCapacity = 16;
                }
                LinkedHashMap linkedHashMap = new LinkedHashMap(minuteCapacity);
                for (Object minuteValue : minuteValues) {
                    int minutes = ((Number) minuteValue).intValue();
                    String valueOf = String.valueOf(minutes);
                    BaseApplication baseApplication12 = BaseApplication.instance;
                    if (baseApplication12 == null) {
                        baseApplication12 = null;
                    }
                    // For example 15 gives key 15 and a label of 15, a space, and the localized
                    // word for minutes.
                    linkedHashMap.put(valueOf, minutes + " " + baseApplication12.getString(R.string.minutes));
                }
                List<Integer> hourValues = Arrays.asList(3, 4, 5, 6, 7, 8, 9, 10, 11, 12);
                int hourCapacity = CollectionUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(hourValues, 10));
                if (hourCapacity < 16) {
                    hourCapacity = 16;
                }
                LinkedHashMap linkedHashMap2 = new LinkedHashMap(hourCapacity);
                for (Object hourValue : hourValues) {
                    int hours = ((Number) hourValue).intValue();
                    // Hour options are keyed in minutes, so 3 becomes 180 and 12 becomes 720; all
                    // of them lie above the largest minute key of 150, so the two maps share no
                    // keys.
                    String valueOf2 = String.valueOf(hours * 60);
                    BaseApplication baseApplication13 = BaseApplication.instance;
                    if (baseApplication13 == null) {
                        baseApplication13 = null;
                    }
                    linkedHashMap2.put(valueOf2, hours + " " + baseApplication13.getString(R.string.hours));
                }
                // Kotlin's plus returns a new map with the minute entries first and the hour
                // entries after, in insertion order.
                return kotlin.collections.MapsKt.plus(linkedHashMap, linkedHashMap2);
            case 26:
                ActivityContext activityContext26 = (ActivityContext) obj;
                // Empties both shared program lists; the result is Unit, so this branch is used
                // only for its effect.
                LogHub.PRIMARY_PROGRAMS.clear();
                LogHub.SECONDARY_PROGRAMS.clear();
                return UnitObject.instance;
            case 27:
                ActivityContext activityContext27 = (ActivityContext) obj;
                BaseApplication baseApplication14 = BaseApplication.instance;
                if (baseApplication14 == null) {
                    baseApplication14 = null;
                }
                return baseApplication14.getString(R.string.device_previous);
            case 28:
                ActivityContext activityContext28 = (ActivityContext) obj;
                BaseApplication baseApplication15 = BaseApplication.instance;
                if (baseApplication15 == null) {
                    baseApplication15 = null;
                }
                return baseApplication15.getString(R.string.pos_center_bottom);
            default:
                ActivityContext activityContext29 = (ActivityContext) obj;
                BaseApplication baseApplication16 = BaseApplication.instance;
                if (baseApplication16 == null) {
                    baseApplication16 = null;
                }
                // The default branch serves every selector without its own case, not only 29.
                return baseApplication16.getString(R.string.swipe_horizontal);
        }
    }
}
