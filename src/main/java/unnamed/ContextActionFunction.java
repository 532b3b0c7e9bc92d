/*
 * Acts as one of many small functions, chosen by actionId at construction; invoke switches on it
 * and runs only that kind. Most kinds take an ActivityContext and return what a menu entry needs:
 * a label string from BaseApplication.instance, a visibility boolean, a constant, an icon or an
 * option map. Others run an action, such as a picker, a player setting, a refresh or a message,
 * and return KotlinUnit.INSTANCE. Kind 0 takes a LiveBrowser.State and kind 13 a String; passing
 * another type throws ClassCastException. CodeLookup serves kind 13 and ItemFactory the default
 * branch.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;

import appnovatica.stbp.AppOttPlayer;

import java.util.List;

import np.NPFog;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.MainController;

public final class ContextActionFunction implements KtFunction1 {
    public final int actionId;

    public ContextActionFunction(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public Object invoke(Object obj) {
        // result starts false and the boolean kinds only ever set it to true, so a path that skips
        // every assignment answers false. wrapper stays null except where kinds 17 and 27 set it.
        boolean result = false;
        BaseApplication app = null;
        MainActivity mainActivity = null;
        ContextWrapper wrapper = null;
        // Each case returns on its own; none falls through to the next.
        switch (this.actionId) {
            case 0: {
                LiveBrowser.State state = (LiveBrowser.State) obj;
                List<LiveBrowser.RowType> items = LiveBrowser.rowTypes;
                // Returns the copy that LiveBrowser.State.copy makes from these arguments, not the
                // incoming state.
                return LiveBrowser.State.copy(state, false, null, 0, true, null, 55);
            }
            case 1: {
                ActivityContext activityContext = (ActivityContext) obj;
                BaseApplication instance = BaseApplication.instance;
                // The label is a string resource whose id NPFog.d works out at run time. Kinds 4,
                // 5, 9, 12, 14, 15, 23 and 25 follow the same pattern.
                return (instance != null ? instance : wrapper).getString(NPFog.d(2138595570));
            }
            case 2: {
                ActivityContext activityContext = (ActivityContext) obj;
                // True only when promptMode is not "no" and sourceValue is null or blank. Mode
                // "yes" with source "  " gives true; mode "no" gives false whatever the source.
                if (!Objects2.areEqual(Prefs.promptMode.getString(true), "no")) {
                    String value = Prefs.sourceValue.getString(true);
                    if (value == null || kotlin.text.StringsKt.isBlank(value)) {
                        result = true;
                    }
                }
                return result;
            }
            case 3:
                // True only when the context is unlocked and RuntimeState.current is null. With a
                // current state set, AppOttPlayer.mode is read but the answer stays false.
                if (!((ActivityContext) obj).locked) {
                    if (RuntimeState.current != null) {
                        int mode = AppOttPlayer.mode;
                    } else {
                        result = true;
                    }
                }
                return result;
            case 4: {
                ActivityContext activityContext = (ActivityContext) obj;
                BaseApplication instance = BaseApplication.instance;
                return (instance != null ? instance : wrapper).getString(NPFog.d(2138595462));
            }
            case 5: {
                ActivityContext activityContext = (ActivityContext) obj;
                BaseApplication instance = BaseApplication.instance;
                return (instance != null ? instance : wrapper).getString(NPFog.d(2138596538));
            }
            case 6: {
                ActivityContext activityContext = (ActivityContext) obj;
                // Returns RuntimeState.defaultValue as it is at call time, read afresh on each
                // invoke.
                return RuntimeState.defaultValue;
            }
            case 7: {
                ActivityContext activityContext = (ActivityContext) obj;
                // Builds an intent from the action, category and MIME type tables and launches it
                // under request code 1013.
                Intent intent = new Intent(IntentActions.get(1));
                intent.addCategory(IntentCategories.get(2));
                intent.setType(MimeTypeNames.get(0));
                // setFlags replaces any flags the intent had, leaving exactly the read and
                // persistable grants.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                // Any launch failure shows the error_occurred message instead of escaping invoke,
                // and Unit is returned either way.
                try {
                    activityContext.activity.startActivityForResult(intent, 1013);
                } catch (Exception e) {
                    UiUtils utils = UiUtils.INSTANCE;
                    Activity activity = activityContext.activity;
                    BaseApplication instance = BaseApplication.instance;
                    UiUtils.showMessage(utils, activity,
                            (instance != null ? instance : wrapper).getString(appnovatica.stbp.R.string.error_occurred));
                }
                return KotlinUnit.INSTANCE;
            }
            case 8: {
                ActivityContext activityContext = (ActivityContext) obj;
                // Kinds 8 and 10 answer the fixed numbers 1723 and 283, boxed as Integer.
                return 1723;
            }
            case 9: {
                ActivityContext activityContext = (ActivityContext) obj;
                BaseApplication instance = BaseApplication.instance;
                return (instance != null ? instance : wrapper).getString(NPFog.d(2138595367));
            }
            case 10: {
                ActivityContext activityContext = (ActivityContext) obj;
                return 283;
            }
            case 11: {
                ActivityContext activityContext = (ActivityContext) obj;
                BaseApplication instance = BaseApplication.instance;
                // Kind 11 adds a trailing ellipsis character to its label.
                return (instance != null ? instance : wrapper).getString(NPFog.d(2138595373)).concat("\u2026");
            }
            case 12: {
                ActivityContext activityContext = (ActivityContext) obj;
                BaseApplication instance = BaseApplication.instance;
                return (instance != null ? instance : wrapper).getString(NPFog.d(2138595565));
            }
            case 13: {
                String code = (String) obj;
                // Only one leading "-" is dropped: "-ab" looks up "ab" and "--ab" looks up "-ab".
                // The name wins when present, but CodeLookup always gives null, so the stripped
                // code is returned.
                SerializablePair pair = CodeLookup.resolve(kotlin.text.StringsKt.startsWith(code, "-", false) ? kotlin.text.StringsKt.drop(code, 1) : code);
                String first = (String) pair.a;
                String second = (String) pair.b;
                return second != null ? second : first;
            }
            case 14: {
                ActivityContext activityContext = (ActivityContext) obj;
                BaseApplication instance = BaseApplication.instance;
                return (instance != null ? instance : wrapper).getString(NPFog.d(2138595619));
            }
            case 15: {
                ActivityContext activityContext = (ActivityContext) obj;
                BaseApplication instance = BaseApplication.instance;
                return (instance != null ? instance : wrapper).getString(NPFog.d(2138596808));
            }
            case 16: {
                ActivityContext activityContext = (ActivityContext) obj;
                String time;
                // Both branches add TaskUtils.retryDelay, so the clock shows corrected
                // time. The preference only chooses the format flag.
                if (Prefs.longTimeFormat.getBoolean(true)) {
                    time = DateFormats.formatTimeFlag(System.currentTimeMillis() + TaskUtils.retryDelay, true);
                } else {
                    time = DateFormats.formatTimeFlag(System.currentTimeMillis() + TaskUtils.retryDelay, false);
                }
                return time;
            }
            case 17: {
                Activity activity = ((ActivityContext) obj).activity;
                // Only a MainActivity host gets past this check. The current player, if there is
                // one, then receives Prefs.playerOption.
                if (activity instanceof MainActivity) {
                    mainActivity = (MainActivity) activity;
                    wrapper = mainActivity;
                }
                // A non-null wrapper here also means mainActivity is set, since both are assigned
                // together above.
                if (wrapper != null) {
                    MainController controller = mainActivity.getCurrentPlayer();
                    if (controller != null) {
                        // applySetting gets the preference as it reads at this moment.
                        controller.applySetting(Prefs.playerOption.getBoolean(true));
                    }
                }
                return KotlinUnit.INSTANCE;
            }
            case 18: {
                ActivityContext activityContext = (ActivityContext) obj;
                EmptySentinel sentinel = EmptySentinel.INSTANCE;
                Activity activity = activityContext.activity;
                Prefs current = Prefs.current;
                boolean enabled = ActionMenus.FeatureFlags.enabled;
                return KotlinUnit.INSTANCE;
            }
            case 19: {
                ActivityContext activityContext = (ActivityContext) obj;
                UiUtils utils = UiUtils.INSTANCE;
                Activity activity = activityContext.activity;
                utils.getClass();
                // Refreshes the host's main controller when getMainComponent finds one; otherwise
                // nothing happens.
                MainController controller = UiUtils.getMainComponent(activity);
                if (controller != null) {
                    MainController.refresh(controller, false, 3);
                }
                return KotlinUnit.INSTANCE;
            }
            case 20: {
                ActivityContext activityContext = (ActivityContext) obj;
                SynchronizedLazy storageState = StorageAccess.lazyState;
                // There are three paths. Without legacy storage on Android 10 (API 29) or later, a
                // folder tree picker opens under request code 1016. With legacy storage,
                // StorageMenu's chooser is shown. Otherwise runIfPermitted runs.
                if (!((DeviceProfile) DeviceProfileProvider.deviceInfo.getValue()).legacyStorage && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    try {
                        Activity activity = activityContext.activity;
                        BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
                        if (baseActivity != null) {
                            // The callback is registered under 1016 before launch so the result
                            // can reach it. Hosts that are not a BaseActivity get no callback.
                            // The picked tree goes the way of the recordings' folder picker
                            // (DispatchCallback 3): the grant is kept, the tree becomes the storage
                            // folder (UriTask) and the page redraws (its onComplete).
                            DispatchCallback callback = new DispatchCallback(activityContext.activity, 3, activityContext.onComplete);
                            baseActivity.activityResultCallbacks.put(1016, callback);
                        }
                        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                        activityContext.activity.startActivityForResult(intent, 1016);
                    } catch (ActivityNotFoundException e) {
                        // When no app can handle the tree intent, this falls back to
                        // runIfPermitted. This catch must come before the Exception catch, since
                        // Java rejects a subclass catch placed after its superclass.
                        StorageMenu.runIfPermitted(activityContext);
                    } catch (Exception e) {
                        // Any other exception shows the error_occurred message, and the case still
                        // returns Unit.
                        UiUtils utils = UiUtils.INSTANCE;
                        Activity activity = activityContext.activity;
                        BaseApplication instance = BaseApplication.instance;
                        UiUtils.showMessage(utils, activity,
                                (instance != null ? instance : wrapper).getString(appnovatica.stbp.R.string.error_occurred));
                    }
                } else if (((DeviceProfile) DeviceProfileProvider.deviceInfo.getValue()).legacyStorage) {
                    StorageMenu.showStorageChooser(activityContext);
                } else {
                    StorageMenu.runIfPermitted(activityContext);
                }
                return KotlinUnit.INSTANCE;
            }
            case 21: {
                ActivityContext activityContext = (ActivityContext) obj;
                return new IconRes(2);
            }
            case 22: {
                ActivityContext activityContext = (ActivityContext) obj;
                UiUtils utils = UiUtils.INSTANCE;
                Activity activity = activityContext.activity;
                BaseApplication instance = BaseApplication.instance;
                // Shows a fixed message from a string resource and returns Unit.
                UiUtils.showMessage(utils, activity, (instance != null ? instance : wrapper).getString(NPFog.d(2138596350)));
                return KotlinUnit.INSTANCE;
            }
            case 23: {
                ActivityContext activityContext = (ActivityContext) obj;
                BaseApplication instance = BaseApplication.instance;
                return (instance != null ? instance : wrapper).getString(NPFog.d(2138595554));
            }
            case 24:
                // Shown only when the context is not compact.
                return !((ActivityContext) obj).compact;
            case 25: {
                ActivityContext activityContext = (ActivityContext) obj;
                BaseApplication instance = BaseApplication.instance;
                return (instance != null ? instance : wrapper).getString(NPFog.d(2138595612));
            }
            case 26: {
                ActivityContext activityContext = (ActivityContext) obj;
                String layout = ConfigKeys.layoutMode.getValue();
                if (layout != null) {
                    // The layouts "sbs", "sbs_h", "sbs_l" and "sbs_s" set result and so give
                    // false. Any other value, or a null layout, gives true.
                    switch (layout) {
                        case "sbs":
                            result = true;
                            break;
                        case "sbs_h":
                            result = true;
                            break;
                        case "sbs_l":
                            result = true;
                            break;
                        case "sbs_s":
                            result = true;
                            break;
                        default:
                            break;
                    }
                }
                return !result;
            }
            case 27: {
                ActivityContext activityContext = (ActivityContext) obj;
                // False when locked and true outside the player. Inside the player it is true only
                // while the app is not in picture-in-picture.
                if (!activityContext.locked) {
                    if (activityContext.inPlayer) {
                        BaseApplication instance = BaseApplication.instance;
                        // app and wrapper are assigned together, and only when the application
                        // instance exists.
                        if (instance != null) {
                            app = instance;
                            wrapper = app;
                        }
                        if (!app.isPictureInPicture()) {
                            result = true;
                        }
                    } else {
                        result = true;
                    }
                }
                return result;
            }
            case 28: {
                ActivityContext activityContext = (ActivityContext) obj;
                Context context = BaseApplication.instance;
                String newLabel = (context == null ? null : context).getString(NPFog.d(2138597248));
                // Builds two key/label entries, "new" then "classic", and passes them to PairMaps.mapOf in
                // that order.
                SerializablePair newEntry = new SerializablePair<>("new", newLabel);
                BaseApplication instance = BaseApplication.instance;
                ContextWrapper labelContext = instance != null ? instance : wrapper;
                SerializablePair[] pairs = new SerializablePair[2];
                pairs[0] = newEntry;
                String classicLabel = labelContext.getString(NPFog.d(2138597249));
                pairs[1] = new SerializablePair<>("classic", classicLabel);
                // A fresh map is built on every invoke.
                return PairMaps.mapOf(pairs);
            }
            default: {
                ActivityContext activityContext = (ActivityContext) obj;
                // Any actionId outside 0..28 lands here. It still casts to ActivityContext, so
                // another argument type throws ClassCastException before the empty map is
                // returned.
                return ItemFactory.create();
            }
        }
    }

    /**
     * Names for the codes of the taste list (Prefs.listOption, kind 13 shows it): the pair of the
     * code and its name. The tree holds no table of names for these codes, so the name is null and
     * the code shows as it is.
     */
    public static final class CodeLookup {
        public static SerializablePair resolve(String code) {
            return new SerializablePair<>(code, null);
        }
    }

    /** Whether the device keeps legacy storage, read once (kind 20 looks it up before its picker). */
    public static final class StorageAccess {
        public static final SynchronizedLazy lazyState = new SynchronizedLazy<>(() -> Boolean.valueOf(((DeviceProfile) DeviceProfileProvider.deviceInfo.getValue()).legacyStorage));
    }

    /** The value of a kind outside 0..28 (nothing makes one): no options. */
    public static final class ItemFactory {
        public static Object create() {
            // Collections.emptyMap is immutable, so a caller that tries to put into the result
            // gets UnsupportedOperationException.
            return java.util.Collections.emptyMap();
        }
    }
}
