/*
 * Action whose invoke runs one of seven steps chosen by kind. state, activity and callback are
 * untyped and cast per kind, so values given to the general constructor must match the casts of
 * the chosen kind. The steps show a category sort menu, toggle a selection group, decode one
 * provider candidate into a list, open profile actions, open a provider load dialog, connect to a
 * DLNA device, or gather installed apps for an InstalledAppsTask. Every step except candidate
 * decoding returns the Unit singleton.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import studio.daldefen.ottnavigator.AppConfig;
import studio.daldefen.ottnavigator.integration.cast.DlnaCast;
import studio.daldefen.ottnavigator.integration.cast.CastManager;

public final class DispatchTask8 implements Action {
    public final int kind;
    public final Object state, activity, callback;
    public DispatchTask8(
            final Object state, final Object activity, final Object callback, final int kind) {
        this.kind = kind;
        this.state = state;
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Fixes kind 6, which lands in the default branch, the installed-apps step.
     */
    public DispatchTask8(final Activity activity, final ResultHolder state,
                         final Action callback) {
        kind = 6;
        this.activity = activity;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Object obj;
        switch (kind) {
            case 0:
                obj = UnitObject.instance;
                ChannelMenus.showSortModeMenu((Category) state, (Activity) activity,
                                (Action) callback);
                break;
            case 1:
                obj = UnitObject.instance;
                ((SelectionMenu) state).toggleGroup((String) activity, (String) callback);
                break;
            case 2:
                // This branch returns the Boolean from list.add instead of Unit.
                final MessageUnpacker messageUnpacker = (MessageUnpacker) state;
                final ArrayList list = (ArrayList) activity;
                final ProviderMatcher matcher = (ProviderMatcher) callback;
                String string;
                // A missing key becomes "" and missing names become an empty list, while rawText
                // may stay null.
                if ((string = messageUnpacker.readString()) == null) {
                    string = "";
                }
                List list2;
                if ((list2 = messageUnpacker.readStringArray()) == null) {
                    list2 = EmptyList.instance;
                }
                final String rawText = messageUnpacker.readString();
                // One peek-cache candidate in the order ItemCollector2 kind 1 writes it: key, names, label.
                obj = list.add(new ProviderMatcher.Candidate(matcher, string, list2, rawText));
                break;
            case 3: {
                final Profile profile = (Profile) state;
                final Activity host = (Activity) activity;
                final Action action = (Action) callback;
                // A protected profile asks for its PIN first
                if (profile.pin != null) {
                    // The PIN dialog is titled with the profile name, and DispatchFunction2 in
                    // mode 0 receives the profile, host and action.
                    new PinInputDialog(profile.name, new DispatchFunction2(profile, host, action, 0)).show(host);
                } else {
                    ProfileManager.showProfileActions(action, profile, host);
                }
                obj = UnitObject.instance;
                break;
            }
            case 4: {
                final Activity host = (Activity) activity;
                // The provider's load dialog (PlaylistHolder, as AdShowTask opens it), then the
                // provider list again.
                new PlaylistHolder((ProviderRegistry.ProviderEntry) state, null,
                                new IndexedAction(26, (CastDialogHelper) callback), null, null, 54).show(host);
                obj = UnitObject.instance;
                break;
            }
            case 5:
                // The sheet is detached before connecting to the chosen device.
                CastManager.detachDialog((OptionSheet) state);
                CastManager.connectDlna((Activity) activity, (DlnaCast.Device) callback);
                obj = UnitObject.instance;
                break;
            default:
                final Activity currentActivity = (Activity) activity;
                final PackageManager packageManager = currentActivity.getPackageManager();
                // GET_META_DATA also asks for each application's metadata bundle.
                final List<ApplicationInfo> installedApplications = packageManager
                                .getInstalledApplications(
                                    PackageManager.GET_META_DATA
                                );
                List<String> saved;
                // A null list of known packages is treated as empty.
                if ((saved = AppConfig.instance.getKnownPackages()) == null) {
                    saved = EmptyList.instance;
                }
                // The ArrayList copy gives the task its own mutable list of known packages.
                final ArrayList<String> list3 = new ArrayList<String>(saved);
                final ResultHolder activityResultHolder = (ResultHolder) state;
                final InstalledAppsTask task =
                                new InstalledAppsTask(activityResultHolder,
                                            installedApplications, packageManager, list3, currentActivity,
                                            (Action) callback);
                final long delay = -1L;
                // delay is -1, so the task is posted on the main handler with no delay.
                if (delay <= 0L) {
                    TaskUtils.mainHandler.getValue().post(task);
                } else {
                    TaskUtils.mainHandler.getValue().postDelayed(task, delay);
                }

                obj = UnitObject.instance;
                break;
        }
        return obj;
    }
}
