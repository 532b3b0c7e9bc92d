/*
 * Supplies the values and actions of settings entries, choosing one branch per invocation from the
 * id fixed at construction. Most branches cast the argument to an ActivityContext and return a
 * label from string resources, an icon resource, a number, a visibility boolean, or a map of
 * option keys to labels. Other branches perform an action, such as showing a screen, posting a
 * task or opening a dialog, and return the Unit instance. Two branches take other inputs: one
 * cancels a lifecycle listener and one wraps a View in an option-sheet item holder.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.view.View;

import studio.daldefen.ottnavigator.AppGlobals;
import studio.daldefen.ottnavigator.BaseApplication;

public final class SettingsItemFactory implements Function1 {
    public final int id;

    public SettingsItemFactory(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object p0) {
        // Ids 0 to 28 each have their own case and any other id reaches the default; the argument
        // must match the cast in the chosen case or a ClassCastException is thrown.
        switch (this.id) {
            case 0: {
                final LifecycleDispatcher.LifecycleListener lifecycleListener = (LifecycleDispatcher.LifecycleListener) p0;
                lifecycleListener.onCancel();
                return UnitObject.instance;
            }
            case 1: {
                final View view = (View) p0;
                return new OptionSheet.ItemHolder(view);
            }
            case 2: {
                final ActivityContext activityContext = (ActivityContext) p0;
                return BaseApplication.instance.getString(appnovatica.stbp.R.string.cfg_afr_more);
            }
            case 3: {
                final ActivityContext activityContext = (ActivityContext) p0;
                return new IconRes(43);
            }
            case 4: {
                final ActivityContext activityContext = (ActivityContext) p0;
                return 832;
            }
            case 5: {
                final ActivityContext activityContext = (ActivityContext) p0;
                return BaseApplication.instance.getString(appnovatica.stbp.R.string.rewind_speed);
            }
            case 6: {
                final ActivityContext activityContext = (ActivityContext) p0;
                return 600;
            }
            case 7: {
                final ActivityContext activityContext = (ActivityContext) p0;
                // Returns true right away only when debugging is enabled and either the device
                // profile is unrestricted or counterOption is above zero. Otherwise it falls back
                // to secondaryEnabled, so with debugging on, a restricted profile and a counter of
                // 0, the result equals secondaryEnabled.
                if (BuildFlags.debugEnabled) {
                    if (!DeviceProfileProvider.current().restricted || (int) Prefs.counterOption.get(true) > 0) {
                        return true;
                    }
                }
                return BuildFlags.secondaryEnabled;
            }
            case 8: {
                final ActivityContext activityContext = (ActivityContext) p0;
                return 239;
            }
            case 9: {
                final ActivityContext activityContext = (ActivityContext) p0;
                // True only for a primary context that is not restricted.
                return activityContext.primary && !activityContext.restricted;
            }
            case 10: {
                final ActivityContext activityContext = (ActivityContext) p0;
                // (char) 8230 is the Unicode horizontal ellipsis, appended directly to the
                // localized codec label.
                return BaseApplication.instance.getString(appnovatica.stbp.R.string.settings_codec) + (char) 8230;
            }
            case 11: {
                final ActivityContext activityContext = (ActivityContext) p0;
                return new IconRes(72);
            }
            case 12: {
                final ActivityContext activityContext = (ActivityContext) p0;
                final String mode = SettingsDefaults2.optionBigO.getValue();
                // False for any of the four "sbs" modes; every other value, including null, gives
                // true, because the equals calls are made on the literals.
                return !("sbs".equals(mode) || "sbs_h".equals(mode) || "sbs_l".equals(mode) || "sbs_s".equals(mode));
            }
            case 13: {
                final ActivityContext activityContext2 = (ActivityContext) p0;
                SettingsScreens.show(activityContext2);
                return UnitObject.instance;
            }
            case 14: {
                final Activity activity = ((ActivityContext) p0).activity;
                // The task is posted to the shared queue instead of being run inline, and it
                // carries only the context's activity.
                TaskQueue.post(TaskQueue.instance, new ActionTask4(8, activity));
                return UnitObject.instance;
            }
            case 15: {
                final ActivityContext activityContext = (ActivityContext) p0;
                return true;
            }
            case 16: {
                final ActivityContext activityContext = (ActivityContext) p0;
                return new IconRes(95);
            }
            case 17: {
                final ActivityContext activityContext = (ActivityContext) p0;
                return BaseApplication.instance.getString(appnovatica.stbp.R.string.player_select_screen_main);
            }
            case 18: {
                final ActivityContext activityContext = (ActivityContext) p0;
                return BaseApplication.instance.getString(appnovatica.stbp.R.string.atv_row_play_next);
            }
            case 19: {
                final ActivityContext activityContext = (ActivityContext) p0;
                return !AppGlobals.disabledFlag;
            }
            case 20: {
                final ActivityContext activityContext = (ActivityContext) p0;
                // With no registered providers nothing is shown, and the branch still returns
                // Unit.
                final ProviderRegistry.ProviderEntry firstProvider = CollectionUtils.firstOrNull(ProviderRegistry.allProviders);
                if (firstProvider != null) {
                    new PlaylistHolder(firstProvider, null, null, null, null, 60).show(activityContext.activity);
                }
                return UnitObject.instance;
            }
            case 21: {
                final ActivityContext activityContext = (ActivityContext) p0;
                // Five fixed keys are paired with localized labels in the order no, auto, prov,
                // file, epg; the labels are read at each invocation, so they follow the current
                // locale.
                final KotlinPair[] array = new KotlinPair[5];
                final String string = BaseApplication.instance.getString(appnovatica.stbp.R.string.do_not_show);
                final KotlinPair<String, String> pair = new KotlinPair<>("no", string);
                final KotlinPair<String, String> pair2 = new KotlinPair<>("auto", BaseApplication.instance.getString(appnovatica.stbp.R.string.choose_auto));
                final KotlinPair<String, String> pair3 = new KotlinPair<>("prov", BaseApplication.instance.getString(appnovatica.stbp.R.string.cfg_logo_from_provider));
                final KotlinPair<String, String> pair4 = new KotlinPair<>("file", BaseApplication.instance.getString(appnovatica.stbp.R.string.cfg_logo_from_file));
                array[0] = pair;
                array[1] = pair2;
                array[2] = pair3;
                array[3] = pair4;
                final String string2 = BaseApplication.instance.getString(appnovatica.stbp.R.string.cfg_logo_from_epg);
                array[4] = new KotlinPair<>("epg", string2);
                return MapUtils.mapOf(array);
            }
            case 22: {
                final ActivityContext activityContext = (ActivityContext) p0;
                return BaseApplication.instance.getString(appnovatica.stbp.R.string.verify_net_before_update);
            }
            case 23: {
                final ActivityContext activityContext = (ActivityContext) p0;
                MessageLog.show(activityContext.activity);
                return UnitObject.instance;
            }
            case 24: {
                final ActivityContext activityContext = (ActivityContext) p0;
                return new IconRes(55);
            }
            case 25: {
                final ActivityContext activityContext = (ActivityContext) p0;
                // Shown only when the context is neither restricted nor secondary and more than
                // one provider is registered.
                return !activityContext.restricted && !activityContext.secondary && ProviderRegistry.hasMultipleProviders();
            }
            case 26: {
                final ActivityContext activityContext = (ActivityContext) p0;
                return BaseApplication.instance.getString(appnovatica.stbp.R.string.cfg_section_desc);
            }
            case 27: {
                final ActivityContext activityContext = (ActivityContext) p0;
                return BaseApplication.instance.getString(appnovatica.stbp.R.string.settings_media_library);
            }
            case 28: {
                final ActivityContext activityContext = (ActivityContext) p0;
                final TextInputDialog textInputDialog = new TextInputDialog(BaseApplication.instance.getString(appnovatica.stbp.R.string.settings_media_library_dlna_address), false, 17, null, 10);
                // The saved DLNA addresses are joined with single spaces to prefill the input
                // field.
                textInputDialog.setInputText(CollectionUtils.joinToString((Iterable<?>) DlnaProvider.DlnaHelper.loadAddresses(), " ", null, null, null, 62), "192.168.1.10");
                // Both callbacks capture the same context, so the dialog's outcomes act on the
                // activity that opened it.
                textInputDialog.buildDialog(activityContext.activity, new DispatchCallback2(activityContext, 2), new SwitchTask(4, activityContext));
                return UnitObject.instance;
            }
            default: {
                final ActivityContext activityContext = (ActivityContext) p0;
                // Without premium the entry describes the premium requirement; with premium it
                // shows the module description.
                return BaseApplication.instance.getString(!BaseApplication.instance.hasPremium() ? appnovatica.stbp.R.string.feature_requires_premium : appnovatica.stbp.R.string.sports_module_desc);
            }
        }
    }
}
