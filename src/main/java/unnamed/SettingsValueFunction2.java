/*
 * Supplies one settings value per instance, chosen by the case index fixed at construction: invoke
 * returns a boxed number, a localized string read through the application instance, a Boolean
 * state, the player action list for the passed ActivityContext, an IconRes, or a device type key.
 * The same instance always yields the same kind of value, while string and state cases read
 * current resources and settings at each call.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.content.Context;

import appnovatica.stbp.R;

import studio.daldefen.ottnavigator.BaseApplication;

public final class SettingsValueFunction2 implements Function1 {
    /**
     * Selects the branch in invoke; indexes 0 to 28 have their own case and any other value,
     * including negatives, falls to the default IconRes(49).
     */
    public final int caseIndex;

    public SettingsValueFunction2(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = this.caseIndex;
        boolean result = true;
        Context context = null;
        // The argument is cast before the switch, so every call must pass an ActivityContext or
        // null, even for cases that never read it; any other type throws ClassCastException.
        ActivityContext activityContext = (ActivityContext) obj;
        switch (index) {
            case 0:
                return 0x620;
            case 1:
                return 748;
            case 2: {
                BaseApplication application = BaseApplication.instance;
                if (application != null) {
                    context = application;
                }
                // String cases take the context from BaseApplication.instance and look up a
                // resource by id, so the text follows the current configuration.
                return context.getString(R.string.cfg_player_back);
            }
            case 3: {
                BaseApplication application = BaseApplication.instance;
                if (application != null) {
                    context = application;
                }
                return context.getString(R.string.cfg_afr_section);
            }
            case 4:
                // Reports the inverse of SettingsHelper.isEnabled, so true here means that setting
                // is off.
                return Boolean.valueOf(!SettingsHelper.isEnabled());
            case 5: {
                BaseApplication application = BaseApplication.instance;
                if (application != null) {
                    context = application;
                }
                return context.getString(R.string.pla_menu_type);
            }
            case 6: {
                BaseApplication application = BaseApplication.instance;
                // Returns the current state of the manager exposed by BaseApplication.Companion,
                // read at call time.
                return BaseApplication.Companion.getManager().getState();
            }
            case 7: {
                BaseApplication application = BaseApplication.instance;
                if (application != null) {
                    context = application;
                }
                return context.getString(R.string.delay_before_acting);
            }
            case 8: {
                BaseApplication application = BaseApplication.instance;
                if (application != null) {
                    context = application;
                }
                return context.getString(R.string.cfg_t_dup_channels);
            }
            case 9: {
                BaseApplication application = BaseApplication.instance;
                if (application != null) {
                    context = application;
                }
                return context.getString(R.string.fold_duplicate_channels);
            }
            case 10: {
                BaseApplication application = BaseApplication.instance;
                if (application != null) {
                    context = application;
                }
                return context.getString(R.string.max_file_size);
            }
            case 11: {
                // True only when the feature flag is on, the activity context is visible and not
                // locked, the toggle option is enabled, and the context is not hidden; for example
                // a visible, unlocked, hidden context with all flags on yields false.
                boolean enabled = ActionMenus.featureFlags.enabled
                        && activityContext.visible
                        && !activityContext.locked
                        && SettingsDefaults2.toggleOption.isEnabled();
                if (!enabled || activityContext.hidden) {
                    result = false;
                }
                return Boolean.valueOf(result);
            }
            case 12: {
                BaseApplication application = BaseApplication.instance;
                if (application != null) {
                    context = application;
                }
                return context.getString(R.string.recordings);
            }
            case 13: {
                BaseApplication application = BaseApplication.instance;
                if (application != null) {
                    context = application;
                }
                return context.getString(R.string.recording_auto_delete);
            }
            case 14:
                // Indexes 14, 17, 18, 20, 21, 27 and 28 all return the player action list built
                // for the passed ActivityContext.
                return ActionMenus.buildPlayerActions(activityContext);
            case 15: {
                BaseApplication application = BaseApplication.instance;
                if (application != null) {
                    context = application;
                }
                // Prefixes a left arrow and a space to the localized key name.
                return "\u2190 ".concat(context.getString(R.string.remote_key_left));
            }
            case 16: {
                BaseApplication application = BaseApplication.instance;
                if (application != null) {
                    context = application;
                }
                return context.getString(R.string.left_right_as_pgdown);
            }
            case 17:
                return ActionMenus.buildPlayerActions(activityContext);
            case 18:
                return ActionMenus.buildPlayerActions(activityContext);
            case 19:
                return Boolean.FALSE;
            case 20:
                return ActionMenus.buildPlayerActions(activityContext);
            case 21:
                return ActionMenus.buildPlayerActions(activityContext);
            case 22:
                return new IconRes(40);
            case 23: {
                BaseApplication application = BaseApplication.instance;
                if (application != null) {
                    context = application;
                }
                return context.getString(R.string.max_results_to_show);
            }
            case 24:
                // Returns the key of the device type from the resolved UI configuration.
                return DeviceProfileProvider.resolveUiConfig().deviceType.key;
            case 25: {
                BaseApplication application = BaseApplication.instance;
                if (application != null) {
                    context = application;
                }
                return context.getString(R.string.settings_player_pip_position_bl);
            }
            case 26:
                return new IconRes(48);
            case 27:
                return ActionMenus.buildPlayerActions(activityContext);
            case 28:
                return ActionMenus.buildPlayerActions(activityContext);
            default:
                // Every index without its own case ends here.
                return new IconRes(49);
        }
    }
}
