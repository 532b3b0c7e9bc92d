/*
 * A one-argument callback whose behavior is chosen by the integer label given at construction:
 * invoke switches on it and returns a flag, a localized string, an icon, an option map, or runs a
 * side effect and returns the unit instance. Most string cases read from BaseApplication.instance,
 * so it must be set before invoke runs. Cases 4, 13, 15, 17, 18, 24, 25, 27 and 28 cast the
 * argument to ActivityContext, and the other cases ignore it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.AppGlobals;
import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.recording.RecordingStorage;

public final class ChoiceProvider implements KtFunction1 {
	/**
	 * Selects the branch of invoke; any label outside 0 to 28 falls to the default icon.
	 */
	public final int label;

	public ChoiceProvider(int label) {
		this.label = label;
	}

	@Override
	public final Object invoke(Object obj) {
		// Stays null; it is only read as the alternative when BaseApplication.instance is null in
		// cases 14 and 25.
		Context fallbackContext = null;
		switch (this.label) {
			case 0:
				return ActionMenus.activeSource.subtitleOnly;
			case 1:
				// False only when the feature option is off and either the active source lacks
				// votes or the global disabled flag is set; for example, option off, votes true
				// and flag false gives true.
				if (!SettingsDefaults2.featureOption.isEnabled() && (!ActionMenus.activeSource.votes || AppGlobals.disabledFlag)) {
					return false;
				}
				return true;
			case 2:
				Context context = BaseApplication.instance;
				if (context == null) {
					context = null;
				}
				return context.getString(R.string.text_color);
			case 3:
				Context context2 = BaseApplication.instance;
				if (context2 == null) {
					context2 = null;
				}
				return context2.getString(R.string.switch_audio_sw);
			case 4:
				return ((ActivityContext) obj).showRescueLogs;
			case 5:
				Context context3 = BaseApplication.instance;
				if (context3 == null) {
					context3 = null;
				}
				return context3.getString(R.string.cfg_background_audio_desc);
			case 6:
				return new IconRes(17);
			case 7:
				return new IconRes(37);
			case 8:
				// Choices in seconds; 0 and 999 get their own labels instead of a seconds count.
				final Iterable<Integer> values = Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 15, 20, 25, 30, 999);
				// Sizes the map from the value count, with 10 as the fallback, and the next line
				// keeps the capacity at least 16.
				final int capacity = CollectionUtils.mapCapacity(CollectionSizes.sizeOrDefault(values, 10));
				// LinkedHashMap keeps insertion order, so the options come out in the order of the
				// list.
				Map clk = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);

				for (int value : values) {
					int v2 = value;
					final String valueS = String.valueOf(v2);
					String label;
					switch (v2) {
						case 0:
							Context context5 = BaseApplication.instance;
							if (context5 == null) {
								context5 = null;
							}
							label = context5.getString(R.string.do_not_show);
							break;
						case 999:
							Context context7 = BaseApplication.instance;
							if (context7 == null) {
								context7 = null;
							}
							label = context7.getString(R.string.never);
							break;
						default:
							Context context6 = BaseApplication.instance;
							// For 15, this passes 15, a space and the localized seconds word to
							// NumberText.join.
							label = NumberText.join(v2, " ", (context6 == null ? null : context6).getString(R.string.seconds));
							break;
					}
					// The key is the decimal text, so "999" maps to the never label.
					clk.put(valueS, label);
				}
				return clk;

			case 9:
				// Triggers the application refresh and then reports false.
				BaseApplication.Companion.refresh();
				return Boolean.FALSE;
			case 10:
				Context context8 = BaseApplication.instance;
				if (context8 == null) {
					context8 = null;
				}
				return context8.getString(R.string.user_profiles);
			case 11:
				Context context9 = BaseApplication.instance;
				if (context9 == null) {
					context9 = null;
				}
				return context9.getString(R.string.cfg_prov_remove_sd_hd);
			case 12:
				Context context10 = BaseApplication.instance;
				if (context10 == null) {
					context10 = null;
				}
				return context10.getString(R.string.cfg_update_now);
			case 13:
				// True only when the context is neither not-live nor locked.
				return (((ActivityContext) obj).notLiveOTT || ((ActivityContext) obj).locked) ? false : true;
			case 14: {
				// A null path means no storage is chosen and gets its own message; otherwise the
				// path is turned into a display name using the internal and external labels.
				final String storagePath = RecordingStorage.getStoragePath();
				if (storagePath == null) {
					Context context13 = BaseApplication.instance;
					return (context13 != null ? context13 : fallbackContext).getString(R.string.recording_storage_not_set);
				}
				Context context14 = BaseApplication.instance;
				final String internal = (context14 == null ? null : context14).getString(R.string.recording_storage_internal);
				Context context15 = BaseApplication.instance;
				return RecordingStorage.getDisplayName(storagePath, internal,
						(context15 != null ? context15 : fallbackContext).getString(R.string.recording_storage_external));
			}
			case 15: {
				final ActivityContext item = (ActivityContext) obj;
				final Activity activity = item.activity;
				// The work is posted through TaskUtils rather than run inline, and the callback
				// wraps the same ActivityContext.
				final ActivityCallback callback = new ActivityCallback(item, 2);
				TaskUtils.post(new ActivityTask(1, callback, activity));
				return UnitObject.instance;
			}
			case 16:
				return "△ ChUp / Prog+";
			case 17:
			case 18:
				return ActionMenus.buildPlayerActions((ActivityContext) obj);
			case 19:
				Context context11 = BaseApplication.instance;
				if (context11 == null) {
					context11 = null;
				}
				return "→ ".concat(context11.getString(R.string.remote_key_right));
			case 20:
				// Inverted, so this is true when the resolved UI config is disabled.
				return !DeviceProfileProvider.resolveUiConfig().enabled;
			case 21:
			case 23:
				return new IconRes(47);
			case 22:
				Context context12 = BaseApplication.instance;
				if (context12 == null) {
					context12 = null;
				}
				return "↑ ".concat(context12.getString(R.string.remote_key_up));
			case 24:
			case 27:
			case 28:
				return ActionMenus.buildPlayerActions((ActivityContext) obj);
			case 25: {
				final ActivityContext item = (ActivityContext) obj;
				final Activity activity = item.activity;
				final Action<UnitObject> callback = item.onComplete;
				// Each stored code is compared with its default, and a null code counts as
				// unchanged.
				final String primary = DialogHelper.primaryCode.getValue();
				final String secondary = DialogHelper.secondaryCode.getValue();
				// a changed code requires unlocking first
				if (primary != null && !primary.equals(DialogHelper.primaryDefault.getValue())
						|| secondary != null && !secondary.equals(DialogHelper.secondaryDefault.getValue())) {
					final UnlockAction unlock = new UnlockAction(activity, 12, callback);
					Context context16 = BaseApplication.instance;
					new PromptDialog((context16 != null ? context16 : fallbackContext).getString(R.string.ch_restricted_unlock),
							new PromptHandler(9, unlock)).show(activity);
				} else {
					// With both codes at their defaults, this proceeds directly without a prompt.
					DialogHelper.proceed(1, callback, activity);
				}
				return UnitObject.instance;
			}
			case 26:
				// True only when the active source has the feature enabled and also has votes.
				return ActionMenus.activeSource.featureEnabled && ActionMenus.activeSource.votes;
			default:
				return new IconRes(50);
		}
	}
}
