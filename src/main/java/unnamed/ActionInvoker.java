/*
 * Packs many small UI callbacks into one Function1-style class: the constructor's int picks the
 * case, and invoke casts its argument and runs that case. Case 0 takes a Channel and case 1 a
 * String; every other case takes an ActivityContext and reads its activity, flags or onComplete
 * action. Cases either answer a question (a boolean, a fixed int, a string or a map) or act (open
 * a dialog, show a message, update the context) and then return the Unit instance. Strings come
 * from the application's resources through NPFog.d, so BaseApplication.instance must be set before
 * those cases run.
 */
package unnamed;

import kotlin.Lazy;

import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import java.util.Arrays;
import java.util.LinkedHashMap;

import np.NPFog;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.PlayerActivity;

public final class ActionInvoker implements KtFunction1 {
    /**
     * Fixed at construction; values 0 to 28 have their own case and any other value falls to the
     * default, which returns a resource string.
     */
    public final int kind;

    public ActionInvoker(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Case 0 maps a channel to the name it shows; case 1 passes the string through
                // unchanged.
                return ((Channel) obj).displayName();
            case 1:
                return (String) obj;
            case 2:
                // Builds a three-line message (the device id, then the device name with version
                // name and build tag, then the client summary), joins it with newlines and shows
                // it with a title in a QR code dialog on the context's activity. BuildTag.value is
                // empty, so a device "x" at version "2.1" gives "x 2.1" as the second line.
                ActivityContext ctx = (ActivityContext) obj;
                Context appContext = BaseApplication.instance;
                String title = appContext.getString(NPFog.d(2138596603));
                String deviceInfo = InfoFormatter.format(DeviceIds.current());
                String device = Build.DEVICE;
                BaseApplication baseApplication = BaseApplication.instance;
                String[] lines = new String[3];
                lines[0] = deviceInfo;
                lines[1] = device + " " + baseApplication.versionName() + BuildTag.value;
                lines[2] = ClientInfo.summary;
                String message = ListUtils.join((Iterable) Arrays.asList(lines), "\n", null, null, null, 62);
                new QrCodeDialog(title, message, true).show(ctx.activity);
                return UnitObject.INSTANCE;
            case 3:
                ActivityContext ctx2 = (ActivityContext) obj;
                // Cases 3, 7, 10, 11, 12 and 22 ignore the context and return a fixed int.
                return 424;
            case 4:
                ActivityContext ctx3 = (ActivityContext) obj;
                // True only while the hide-support preference is off.
                return !Prefs.hideSupport.isEnabled(true);
            case 5:
                ActivityContext ctx4 = (ActivityContext) obj;
                // The list here is empty, so the loop never runs and an empty map with the minimum
                // capacity of 16 is returned; for each number n in a non-empty list the map would
                // hold key "n" with value n, a space and a resource string, in list order.
                Iterable iterable = (Iterable) Arrays.asList(new Integer[]{});
                int capacity = CollectionUtils.mapCapacity(IterableUtils.sizeOrDefault(iterable, 10));
                LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                for (Object item : iterable) {
                    int intValue = ((Number) item).intValue();
                    String valueOf = String.valueOf(intValue);
                    Context context = BaseApplication.instance;
                    if (context == null) {
                        context = null;
                    }
                    linkedHashMap.put(valueOf, intValue + " " + context.getString(NPFog.d(2138596721)));
                }
                return linkedHashMap;
            case 6:
                ActivityContext ctx5 = (ActivityContext) obj;
                // Opens the backup menu's URL dialog on the context's activity, passing the
                // context's onComplete along.
                new ActivityBackupMenu(ctx5.activity, null, ctx5.onComplete, 12).showUrlDialog();
                return UnitObject.INSTANCE;
            case 7:
                ActivityContext ctx6 = (ActivityContext) obj;
                return 1229;
            case 8:
                ActivityContext ctx7 = (ActivityContext) obj;
                // Cases 8 and 9 report true when the context is not read-only and not simplified
                // respectively.
                return !ctx7.readOnly;
            case 9:
                ActivityContext ctx8 = (ActivityContext) obj;
                return !ctx8.simplified;
            case 10:
                ActivityContext ctx9 = (ActivityContext) obj;
                return 1107;
            case 11:
                ActivityContext ctx10 = (ActivityContext) obj;
                return 1195;
            case 12:
                ActivityContext ctx11 = (ActivityContext) obj;
                return 2302;
            case 13:
                ActivityContext ctx12 = (ActivityContext) obj;
                BaseApplication baseApplication2 = BaseApplication.instance;
                return baseApplication2.getString(NPFog.d(2138596589));
            case 14:
                ActivityContext ctx13 = (ActivityContext) obj;
                Activity activity = ctx13.activity;
                BaseApplication baseApplication3 = BaseApplication.instance;
                // Asks for confirmation with a resource message; a DialogAction and a
                // ChannelsRefreshTask, both built over this context, are the two callbacks the
                // dialog receives.
                OptionSheet.ConfirmDialogs.showConfirm(activity, baseApplication3.getString(NPFog.d(2138595352)), null, null, null, new DialogAction(ctx13, 0), new ChannelsRefreshTask(ctx13, 0), 28);
                return UnitObject.INSTANCE;
            case 15:
                ActivityContext ctx14 = (ActivityContext) obj;
                Prefs prefs = Prefs.timeOffset;
                // Stores the sign of the time offset pref in two flags that cases 17 and 24 read:
                // -2 gives negative true and positive false, 0 leaves both false, 3 gives positive
                // only.
                ctx14.negativeOffset = (int) prefs.getNumber(true) < 0;
                ctx14.positiveOffset = (int) prefs.getNumber(true) > 0;
                return UnitObject.INSTANCE;
            case 16:
                ActivityContext ctx15 = (ActivityContext) obj;
                // True only when extras are shown, the provider prompt pref is on and the current
                // provider string matches none of Analytics.entries; any failed step gives false.
                if (ctx15.showExtras && Prefs.providerPrompt.isEnabled(true)) {
                    Analytics.INSTANCE.getClass();
                    if (ChannelListManager.find(Analytics.entries, SettingsDefaults2.currentProvider.getString()) == null) {
                        return true;
                    }
                }
                return false;
            case 17:
                ActivityContext ctx16 = (ActivityContext) obj;
                // Same test as case 24: true unless the context's negative-offset flag is set, as
                // case 15 sets it.
                return !ctx16.negativeOffset;
            case 18:
                ActivityContext ctx17 = (ActivityContext) obj;
                return new IconRes(55);
            case 19:
                ActivityContext ctx18 = (ActivityContext) obj;
                UiUtils uiUtils = UiUtils.INSTANCE;
                Activity activity2 = ctx18.activity;
                BaseApplication baseApplication4 = BaseApplication.instance;
                // Shows a resource message on the context's activity.
                UiUtils.showMessage(uiUtils, activity2, baseApplication4.getString(NPFog.d(2138596350)));
                return UnitObject.INSTANCE;
            case 20:
                ActivityContext ctx19 = (ActivityContext) obj;
                // True only when BuildFlags.featureEnabled is on, the context is neither
                // simplified nor premium, and the UI config resolved by DeviceProfileProvider is
                // not enabled.
                if (BuildFlags.featureEnabled && !ctx19.simplified && !ctx19.premiumEnabled) {
                    Lazy lazy = NetworkUtils.appLazy;
                    if (!DeviceProfileProvider.resolveUiConfig().enabled) {
                        return true;
                    }
                }
                return false;
            case 21:
                ActivityContext ctx20 = (ActivityContext) obj;
                Context context2 = BaseApplication.instance;
                KotlinPair provPair = new KotlinPair("prov", context2.getString(NPFog.d(2138596513)));
                BaseApplication baseApplication5 = BaseApplication.instance;
                // Returns a two-entry map with keys "prov" and "name", each mapped to a resource
                // string.
                return MapUtils.mapOf(new KotlinPair[]{provPair, new KotlinPair("name", baseApplication5.getString(NPFog.d(2138596515)))});
            case 22:
                ActivityContext ctx21 = (ActivityContext) obj;
                return 927;
            case 23:
                ActivityContext ctx22 = (ActivityContext) obj;
                String c = SettingsDefaults2.storagePath.getString(true);
                // The message appears only for a non-null storage path containing "card"
                // (case-sensitive) with a storage level under 100: a path "/mnt/card1" at level 40
                // shows it, at level 100 it does not.
                if (c != null && kotlin.text.StringsKt.contains(c, "card", false) && SettingsDefaults2.storageLevel.getInt() < 100) {
                    UiUtils uiUtils2 = UiUtils.INSTANCE;
                    Activity activity3 = ctx22.activity;
                    BaseApplication baseApplication6 = BaseApplication.instance;
                    UiUtils.showMessage(uiUtils2, activity3, baseApplication6.getString(NPFog.d(2138596861)));
                }
                return UnitObject.INSTANCE;
            case 24:
                ActivityContext ctx23 = (ActivityContext) obj;
                return !ctx23.negativeOffset;
            case 25:
                ActivityContext ctx24 = (ActivityContext) obj;
                DlnaProvider.helper.getClass();
                // Lists the DLNA helper's addresses one per line; with no addresses the joined
                // text is empty and a resource string is returned instead.
                String join = ListUtils.join((Iterable) DlnaProvider.DlnaHelper.loadAddresses(), "\n", null, null, null, 62);
                if (join.length() == 0) {
                    BaseApplication baseApplication7 = BaseApplication.instance;
                    return baseApplication7.getString(NPFog.d(2138596530));
                }
                return join;
            case 26:
                ActivityContext ctx25 = (ActivityContext) obj;
                BaseApplication baseApplication8 = BaseApplication.instance;
                return baseApplication8
                        .getString(NPFog.d(2138596674));
            case 27:
                ActivityContext ctx26 = (ActivityContext) obj;
                BaseApplication baseApplication9 = BaseApplication.instance;
                return baseApplication9
                        .getString(NPFog.d(2138597301));
            case 28:
                ActivityContext ctx27 = (ActivityContext) obj;
                Activity activity4 = ctx27.activity;
                // Only a PlayerActivity is updated: its overlay image is set from the pref, then
                // onComplete runs if present; any other activity leaves this case doing nothing.
                if (activity4 instanceof PlayerActivity) {
                    PlayerActivity playerActivity = (PlayerActivity) activity4;
                    int flags = PlayerActivity.DEFAULT_FLAGS;
                    playerActivity.setOverlayImage(Prefs.overlayImage.read(true));
                    Action action = ctx27.onComplete;
                    if (action != null) {
                        action.invoke();
                    }
                }
                return UnitObject.INSTANCE;
            default:
                ActivityContext ctx28 = (ActivityContext) obj;
                BaseApplication baseApplication10 = BaseApplication.instance;
                return baseApplication10
                        .getString(NPFog.d(2138595905));
        }
    }

    /** The device information's first line: the id as it is. */
    public static final class InfoFormatter {
        public static String format(String id) {
            return id;
        }
    }

    /** What follows the version name in the device information: this build carries no tag. */
    public static final class BuildTag {
        public static final String value = "";
    }
}
