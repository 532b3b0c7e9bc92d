/*
 * Runs one deferred UI action per instance: invoke switches on kind, 0 to 5 plus a default branch,
 * and casts payload, extra and context back to the types that branch expects, so a mismatch throws
 * ClassCastException only when invoke runs. The branches show a PIN prompt, a channel manager
 * dialog or a text-input dialog, rewrite stored preferences, start or reset playback state, or
 * post a browse-row update to the main handler, and each returns UnitObject.instance.
 */
package unnamed;

import studio.daldefen.ottnavigator.ui.Bread;

import android.app.Activity;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.PlayerActivity;

public final class ActionTask5 implements Action {
    /**
     * Values outside 0 to 5 reach the default branch, which rebuilds browse rows.
     */
    public final int kind;
    public final Object payload;
    public final Object extra;
    public final Object context;

    public ActionTask5(Object payload, Object extra, Object context, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
        this.context = context;
    }

    /** Kind 5 with nothing given (TaskInvoker2 kind 8): resets the VOD recommendations. */
    public ActionTask5(int kind) {
        this(null, null, null, kind);
    }

    /**
     * Fixes kind 2; context is the activity, payload the host and extra the handler for the
     * add-item dialog.
     */
    public ActionTask5(Activity context, ActionHost payload, ActionHandler extra) {
        this.kind = 2;
        this.context = context;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Fixes kind 1; the argument order differs from the fields: extra holds the category and
     * context the activity.
     */
    public ActionTask5(ChannelManageDialog payload, Activity context, Category extra) {
        this.kind = 1;
        this.payload = payload;
        this.context = context;
        this.extra = extra;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                String title = (String) payload;
                List list = (List) extra;
                Activity activity = (Activity) context;
                LauncherMenuController.MenuHelper.promptPinSimple(LauncherMenuController.helper, title, list, activity);
                return UnitObject.instance;
            case 1:
                ChannelManageDialog dialog = (ChannelManageDialog) payload;
                Activity activity2 = (Activity) context;
                Category category = (Category) extra;
                BaseApplication appInstance = BaseApplication.instance;
                // The dialog title is the channel manager label, then "/", then the category label.
                String title2 = ConfigFunctions.concat3((appInstance != null ? appInstance : null).getString(appnovatica.stbp.R.string.cfg_channel_manager_channels), "/", category.label);

                // getClass only forces a NullPointerException if Analytics.instance is null,
                // before the static channel manager is queried; the default branch does the same.
                Analytics.instance.getClass();
                dialog.showDialog(activity2, title2, ChannelListManager.queryChannels(Analytics.channelManager, category, false, true, false, false, 58));
                return UnitObject.instance;
            case 2:
                Activity activity3 = (Activity) context;
                ActionHost host = (ActionHost) payload;
                ActionHandler handler = (ActionHandler) extra;
                BaseApplication app = BaseApplication.instance;
                String addNewItem = (app != null ? app : null).getString(appnovatica.stbp.R.string.add_new_item);
                // The dialog receives two callbacks built around host, SwitchTask5 kind 3 and
                // ItemAction kind 1 with the handler; their behavior lives in those classes.
                new TextInputDialog(addNewItem, false, null, null, 30).buildDialog(activity3, new SwitchTask5(3, host), (UnaryFunction) new ItemAction(host, 1, handler));
                return UnitObject.instance;
            case 3:
                ArrayList list3 = (ArrayList) payload;
                StringPair pair = (StringPair) extra;
                ActivityContext activityContext = (ActivityContext) context;
                // remove(Object) drops only the first element equal to pair; if none is equal the
                // list is unchanged but is still rewritten below.
                list3.remove(pair);
                Prefs.TrackingState.put(Prefs.trackingState, Prefs.KEY_GROUPS, AppUtils.trimToNull(ListUtils.join(list3, ";", null, null, null, 62)));
                ActivityHelper.refresh(activityContext);
                return UnitObject.instance;
            case 4:
                Map.Entry entry = (Map.Entry) payload;
                PipController pip = (PipController) extra;
                DelegatedAction action = (DelegatedAction) context;
                // The key is stored before updateLayout and showPlaceMenu run, so the preference
                // already holds the new choice when they do.
                Prefs.TrackingState.put(Prefs.trackingState, Prefs.KEY_OPTIONS, entry.getKey());
                pip.updateLayout();
                pip.showPlaceMenu(action);
                return UnitObject.instance;
            case 5:
                // A null payload selects the reset; otherwise payload, extra and context must be
                // the controller, the channel and an optional category.
                if (payload == null) {
                    // The seeds and counters go, and the cached rows are built again.
                    SeedStore.INSTANCE.reset();
                    VodRecommender.cachedResult = null;
                    return UnitObject.instance;
                }
                PlaybackController pbc = (PlaybackController) payload;
                Channel targetChannel = (Channel) extra;
                Category sourceMixin = (Category) context;
                PlayerActivity activityPlay = pbc.activity;
                int defFlags = PlayerActivity.DEFAULT_FLAGS;
                activityPlay.resetInactivityTimers(true);
                PlayerActivity activityPlayback = pbc.activity;
                Category listMixin = sourceMixin;
                // The source category falls back to the channel's own; e.g. a null context and a
                // channel category keyed "news" give a Bread of "news" and the channel key, and
                // with both null the key is null.
                if (listMixin == null) listMixin = targetChannel.category;
                String trackSource = (listMixin != null ? listMixin.key : (targetChannel.category != null ? targetChannel.category.key : null));
                PlayerActivity.startPlaybackWithDefaults(activityPlayback, 0, null, targetChannel, new Bread(trackSource, targetChannel.channelKey), 0, 0L, false, 112);
                return UnitObject.instance;
            default: {
                BrowseRowsController browseRows = (BrowseRowsController) payload;
                Category lis = (Category) extra;
                Channel editable = (Channel) context;
                ArrayList rows = browseRows.presenter.getRows();
                Analytics.instance.getClass();
                List channels = ChannelListManager.queryChannels(Analytics.channelManager, lis, false, false, false, false, 62);
                SynchronizedLazyImpl handlerLazy = TaskUtils.mainHandler;
                long delay = Integer.valueOf(-1).longValue();
                UpdateListsTask task = new UpdateListsTask(browseRows, rows, lis, channels, editable);
                // delay is -1, so this always posts at once; postDelayed would run only for a
                // positive delay.
                if (delay <= 0L) {
                    TaskUtils.mainHandler.getValue().post(task);
                } else {
                    TaskUtils.mainHandler.getValue().postDelayed(task, delay);
                }
                return UnitObject.instance;
            }
        }
    }
}
