/*
 * Supplies the values behind settings entries through a single Function1. Its branches return a
 * title string, a fixed integer or IconRes, a visibility or enabled flag, or a map of choice keys
 * to labels. Other branches perform an action and return Unit. Labels are read from string
 * resources through BaseApplication.instance, so those branches need that instance to be set.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import appnovatica.stbp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import studio.daldefen.ottnavigator.BaseApplication;

/**
 * One callback type for many settings: caseIndex picks the behaviour. Case 0 expects a LiveBrowser.State and
 * every other case an ActivityContext. Any index not listed, including values above 28, falls to
 * the default branch.
 */
public final class SettingsLambda implements Function1 {
	public final int caseIndex;

	public SettingsLambda(int caseIndex) {
		this.caseIndex = caseIndex;
	}

	@Override
	public Object invoke(Object obj) {
		switch (caseIndex) {
			case 0: {
				LiveBrowser.State state = (LiveBrowser.State) obj;
				List<LiveBrowser.RowType> list = LiveBrowser.rowTypes;
				return LiveBrowser.State.copy(state, false, null, 0, false, null, 62);
			}
			case 1: {
				ActivityContext settingsContext = (ActivityContext) obj;
				return new IconRes(85);
			}
			case 2: {
				ActivityContext settingsContext = (ActivityContext) obj;
				SynchronizedLazyImpl companion = NetworkUtils.appLazy;
				// Result is true only off TV and when the saved mode flag is exactly "no". A TV
				// configuration gives false whatever the flag holds.
				return !DeviceProfileProvider.resolveUiConfig().tv && Objects2.areEqual(Prefs.modeFlag.stringValue(true), "no");
			}
			case 3: {
				ActivityContext settingsContext = (ActivityContext) obj;
				return InfoItemsManager.label.getValue();
			}
			case 4:
				// The stored level is narrowed from long to int before the check. A stored
				// 2147483648 becomes -2147483648 and gives false even when the context is enabled.
				return ((ActivityContext) obj).enabled && (int) (long) Prefs.levelValue.value(true) >= 0;
			case 5: {
				ActivityContext settingsContext = (ActivityContext) obj;
				Context appContext18 = BaseApplication.instance;
				if (appContext18 == null) {
					appContext18 = null;
				}
				return appContext18.getString(R.string.arch_ask_leave_cfg);
			}
			case 6: {
				ActivityContext settingsContext = (ActivityContext) obj;
				return 588;
			}
			case 7: {
				ActivityContext settingsContext = (ActivityContext) obj;
				Intent intent = new Intent(ActionStringDecoder.decode(3));
				intent.addCategory(XorStringLookup.decodeString(2));
				intent.setType(TypeStringDecoder.decode(0));
				String extraName = ExtraNameDecoder.decode(2);
				BaseApplication app = BaseApplication.instance;
				// Spaces in the flavor become underscores, and the result is lower-cased with
				// Locale.ROOT so the device language cannot change the letters. For example, "Pro
				// Max" becomes "pro_max".
				String flavor = (app == null ? null : app).getFlavor().replace(' ', '_');
				String flavorKey = flavor.length() != 0 ? flavor.toLowerCase(Locale.ROOT) : flavor;
				SynchronizedLazyImpl lazyState = TaskUtils.mainHandler;
				// The date is taken from the current time moved forward by TaskUtils.retryDelay.
				String date = DateFormats.formatIsoDate(System.currentTimeMillis() + TaskUtils.retryDelay);
				intent.putExtra(extraName, new StringBuilder(flavorKey).append(StringTable16.getString(3)).append(date).append(SuffixStringDecoder.decode(3)).toString());
				try {
					// Request code 1012 is the code the activity's result comes back with.
					settingsContext.activity.startActivityForResult(intent, 1012);
				} catch (Exception e) {
					UiUtils uiUtils2 = UiUtils.INSTANCE;
					Activity activity2 = settingsContext.activity;
					Context appContext17 = BaseApplication.instance;
					if (appContext17 == null) {
						appContext17 = null;
					}
					String string2 = appContext17.getString(R.string.error_occurred);
					UiUtils.showMessage(uiUtils2, activity2, string2);
				}
				return UnitObject.instance;
			}
			case 8: {
				ActivityContext settingsContext = (ActivityContext) obj;
				Context appContext20 = BaseApplication.instance;
				if (appContext20 == null) {
					appContext20 = null;
				}
				return appContext20.getString(R.string.cat_vr_continue);
			}
			case 9: {
				ActivityContext settingsContext = (ActivityContext) obj;
				KotlinPair[] pairArr = new KotlinPair[4];
				Context appContext13 = BaseApplication.instance;
				if (appContext13 == null) {
					appContext13 = null;
				}
				pairArr[0] = new KotlinPair("1", appContext13.getString(R.string.no));
				Context appContext14 = BaseApplication.instance;
				if (appContext14 == null) {
					appContext14 = null;
				}
				pairArr[1] = new KotlinPair("2", appContext14.getString(R.string.profile_speed_q));
				Context appContext15 = BaseApplication.instance;
				if (appContext15 == null) {
					appContext15 = null;
				}
				pairArr[2] = new KotlinPair("3", appContext15.getString(R.string.profile_middle_q));
				Context appContext16 = BaseApplication.instance;
				if (appContext16 == null) {
					appContext16 = null;
				}
				pairArr[3] = new KotlinPair("4", appContext16.getString(R.string.profile_high_q));
				// The keys "1" to "4" are the stored option values, and each maps to a localized
				// quality label.
				return MapUtils.mapOf(pairArr);
			}
			case 10:
				// Enabled exactly when the context is not read-only.
				return !((ActivityContext) obj).readOnly;
			case 11: {
				ActivityContext settingsContext = (ActivityContext) obj;
				return "Service code";
			}
			case 12: {
				ActivityContext settingsContext = (ActivityContext) obj;
				Context appContext12 = BaseApplication.instance;
				if (appContext12 == null) {
					appContext12 = null;
				}
				return appContext12.getString(R.string.scroll_speed_for_desc);
			}
			case 13: {
				ActivityContext settingsContext = (ActivityContext) obj;
				Context appContext11 = BaseApplication.instance;
				if (appContext11 == null) {
					appContext11 = null;
				}
				return appContext11.getString(R.string.cfg_no_teleguide);
			}
			case 14: {
				ActivityContext settingsContext = (ActivityContext) obj;
				return 773;
			}
			case 15: {
				ActivityContext settingsContext = (ActivityContext) obj;
				UiUtils uiUtils = UiUtils.INSTANCE;
				Activity activity = settingsContext.activity;
				Context appContext10 = BaseApplication.instance;
				if (appContext10 == null) {
					appContext10 = null;
				}
				String string = appContext10.getString(R.string.feature_requires_restart);
				// The restart message is shown first. The saved UI language is then reapplied only
				// when trimToNull leaves a value. After that the cached unit labels are cleared to
				// null and lifecycle listeners are notified with a kind-18 event.
				UiUtils.showMessage(uiUtils, activity, "Restart the app (" + string + ")");
				String localeCode = AppUtils.trimToNull(PrefKeys.uiLanguage.stringValue(true));
				if (localeCode != null) {
					LocaleUtil.setLocale(LocaleUtil.instance, settingsContext.activity, localeCode, false, 8);
				}
				Arrays.fill(DateFormats.unitLabels, null);
				CopyOnWriteArrayList<LifecycleDispatcher.LifecycleListener> listeners = LifecycleDispatcher.listeners;
				LifecycleDispatcher.notifyEvent(new SettingsLambda2(18));
				return UnitObject.instance;
			}
			case 16: {
				ActivityContext settingsContext = (ActivityContext) obj;
				Activity activity = settingsContext.activity;
				Action callback = settingsContext.onComplete;
				SynchronizedLazyImpl companion = NetworkUtils.appLazy;
				List userApps = (List) NetworkUtils.extraLazy.getValue();
				String optionValue = SettingsDefaults2.optionBigX.getString();
				List optionList;
				// The saved option is a comma-separated list, so "a,b" yields the entries "a" and
				// "b". A missing value gives an empty list, and nothing is preselected.
				if (optionValue != null) {
					optionList = StringUtils.split(optionValue, new String[]{","}, 0, 6);
				} else {
					optionList = EmptyList.INSTANCE;
				}
				// The dialog offers every launch target read from NetworkUtils.extraLazy. The
				// confirm action wraps the context's onComplete callback.
				MultiSelectDialogBuilder dialog = new MultiSelectDialogBuilder(activity, userApps, "System intents", new SwitchAction2(8, callback), new ItemLabels(16));
				// entries already present in the saved option are preselected
				ArrayList selected = new ArrayList<>();
				for (Object item : (Iterable) userApps) {
					// Matches on the target's id (packageName) against the saved strings, so an id no longer offered is
					// silently dropped from the preselection.
					if (optionList.contains(((NetworkUtils.LaunchTarget) item).packageName)) {
						selected.add(item);
					}
				}
				// The handler for the selection gets the previously saved list and the activity.
				dialog.showDialog(selected, new SelectionCallback(optionList, 0, activity));
				return UnitObject.instance;
			}
			case 17: {
				ActivityContext settingsContext = (ActivityContext) obj;
				Context appContext9 = BaseApplication.instance;
				if (appContext9 == null) {
					appContext9 = null;
				}
				return appContext9.getString(R.string.cfg_t_launcher_columns);
			}
			case 18: {
				ActivityContext settingsContext = (ActivityContext) obj;
				SettingsEntry entry = SettingsRegistry.defaultEntry;
				return 1106;
			}
			case 19: {
				ActivityContext settingsContext = (ActivityContext) obj;
				Context appContext8 = BaseApplication.instance;
				if (appContext8 == null) {
					appContext8 = null;
				}
				return appContext8.getString(R.string.cfg_ch_icons_dir);
			}
			case 20: {
				ActivityContext settingsContext = (ActivityContext) obj;
				return 106;
			}
			case 21: {
				ActivityContext settingsContext = (ActivityContext) obj;
				Context appContext7 = BaseApplication.instance;
				if (appContext7 == null) {
					appContext7 = null;
				}
				return appContext7.getString(R.string.allow_bad_ssl);
			}
			case 22: {
				ActivityContext settingsContext = (ActivityContext) obj;
				Context appContext6 = BaseApplication.instance;
				if (appContext6 == null) {
					appContext6 = null;
				}
				return appContext6.getString(R.string.favorites_go_top);
			}
			case 23: {
				ActivityContext settingsContext = (ActivityContext) obj;
				KotlinPair[] pairArr2 = new KotlinPair[3];
				Context appContext3 = BaseApplication.instance;
				if (appContext3 == null) {
					appContext3 = null;
				}
				// The keys "-1", "0" and "1" are the stored values behind the three font-size
				// choices.
				pairArr2[0] = new KotlinPair("-1", appContext3.getString(R.string.do_not_show));
				Context appContext4 = BaseApplication.instance;
				if (appContext4 == null) {
					appContext4 = null;
				}
				pairArr2[1] = new KotlinPair("0", appContext4.getString(R.string.by_default));
				Context appContext5 = BaseApplication.instance;
				pairArr2[2] = new KotlinPair("1", (appContext5 != null ? appContext5 : null).getString(R.string.font_size_lr));
				return MapUtils.mapOf(pairArr2);
			}
			case 24: {
				ActivityContext settingsContext = (ActivityContext) obj;
				// The stored option is one-based while shiftedValue takes a zero-based position,
				// e.g. a stored 1 maps position 0.
				int orientation = SettingsDefaults2.optionBigP.getInt() - 1;
				UiUtils.INSTANCE.getClass();
				return new IconRes(UiUtils.shiftedValue(orientation));
			}
			case 25: {
				ActivityContext settingsContext = (ActivityContext) obj;
				Context appContext2 = BaseApplication.instance;
				if (appContext2 == null) {
					appContext2 = null;
				}
				// The list of accepted formats is added as fixed text after the localized title.
				return appContext2.getString(R.string.user_vod_sources) + " (json, m3u, otv, xml)";
			}
			case 26: {
				ActivityContext settingsContext = (ActivityContext) obj;
				// Always false, whatever the context.
				return false;
			}
			case 27: {
				ActivityContext settingsContext = (ActivityContext) obj;
				Context appContext21 = BaseApplication.instance;
				if (appContext21 == null) {
					appContext21 = null;
				}
				return appContext21.getString(R.string.menu_tv_guide);
			}
			case 28: {
				ActivityContext settingsContext = (ActivityContext) obj;
				Context appContext = BaseApplication.instance;
				if (appContext == null) {
					appContext = null;
				}
				return appContext.getString(R.string.player_menu_pip_title);
			}
			default: {
				ActivityContext settingsContext = (ActivityContext) obj;
				Context appContext19 = BaseApplication.instance;
				if (appContext19 == null) {
					appContext19 = null;
				}
				String[] strArr = new String[2];
				strArr[0] = appContext19.getString(R.string.track_language_list) + " (IETF BCP 47 / ISO3)";
				// An empty or whitespace-only saved list is expected to come back as null from
				// trimToNull, and then the title is returned alone.
				strArr[1] = AppUtils.trimToNull(Prefs.trackLanguages.stringValue(true));
				// With a saved list, the title and the list are joined on separate lines. For
				// example, title T and saved "eng" give "T (IETF BCP 47 / ISO3)" then "eng" on the
				// next line.
				return strArr[1] == null ? strArr[0] : ListUtils.joinToString(ArrayUtils.asList(strArr), "\n", null, null, null, 62);
			}
		}
	}
}
