/*
 * Packs up to four captured objects with a kind code so one Action type can run one of several UI
 * callbacks; invoke casts the fields back according to kind, does the matching work and returns
 * UnitObject.instance in every branch. The two typed constructors fix kinds 3 and 4 and put their
 * arguments in the slots invoke reads for those kinds. The generic constructor stores its
 * arguments in order and takes the kind explicitly. The slots have no fixed types, so arguments
 * that do not match the kind surface as a ClassCastException in invoke.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingManager;
import studio.daldefen.ottnavigator.recording.RecordingState;

public final class LambdaTask2 implements Action {
    public final int kind;
    public final Object field;
    public final Object opt_field1;
    public final Object opt_field2;
    public final Object opt_field3;

    /**
     * Slot layout for kind 3: endpoint config in field, activity in opt_field1, follow-up action
     * in opt_field2, provider in opt_field3.
     */
    public LambdaTask2(TasteSummaryProvider tasteSummaryProvider, Action action, EndpointConfig endpointConfig, Activity activity) {
        this.kind = 3;
        this.opt_field1 = activity;
        this.field = endpointConfig;
        this.opt_field3 = tasteSummaryProvider;
        this.opt_field2 = action;
    }

    /**
     * Slot layout for kind 4: labels in field, activity in opt_field1, action in opt_field2, the
     * label text in opt_field3.
     */
    public LambdaTask2(Action action, Labels labels, Activity activity, String text) {
        this.kind = 4;
        this.field = labels;
        this.opt_field3 = text;
        this.opt_field1 = activity;
        this.opt_field2 = action;
    }

    public LambdaTask2(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.field = first;
        this.opt_field1 = second;
        this.opt_field2 = third;
        this.opt_field3 = fourth;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        // Kind 0 falls through to the code after the switch, while any kind outside 0 to 5 takes
        // the default branch.
        switch (kind) {
            default: {
                List list = (List)this.field;
                SwitchAction2 switchAction2 = (SwitchAction2)this.opt_field1;
                FragmentActivity fragmentActivity = (FragmentActivity)this.opt_field2;
                String text = (String)this.opt_field3;
                // Every item in the list is marked watched before the follow-up runs, and the same
                // list is then handed to the prompt's task.
                for (VodItem vodItem : (List<VodItem>) list) {
                    Analytics.history.setWatched(vodItem, true);
                }
                switchAction2.invoke();
                ConfirmPrompt.show(fragmentActivity, text, true, null, new IndexedTask(list, 16, switchAction2));
                return UnitObject.instance;
            }
            case 5: {
                Recording recording = (Recording)this.field;
                Channel channel = (Channel)this.opt_field1;
                PlayerActivity playerActivity = (PlayerActivity)this.opt_field2;
                PendingPlayerAction pendingAction = (PendingPlayerAction)this.opt_field3;
                // The recording is stopped and the channel key stored as the selection before the
                // player callback is scheduled.
                RecordingManager.stopRecording(recording.id);
                RecordingState.selectedKey = channel.channelKey;
                long timeout = (long) ResourceUtils.multiply(1, 1000.0);
                // Holding the activity through a WeakReference keeps the delayed callback from
                // pinning it in memory.
                WeakReference<PlayerActivity> reference = new WeakReference<>(playerActivity);
                ActivityCallbackTask activityCallbackTask = new ActivityCallbackTask(reference, pendingAction);
                // A non-positive delay posts to the main handler at once; otherwise the callback
                // waits that many milliseconds.
                if (timeout <= 0L) {
                    TaskUtils.mainHandler.getValue().post(activityCallbackTask);
                } else {
                    TaskUtils.mainHandler.getValue().postDelayed(activityCallbackTask, timeout);
                }
                return UnitObject.instance;
            }
            case 4: {
                Labels labels = (Labels)this.field;
                String text = (String)this.opt_field3;
                Activity activity = (Activity)this.opt_field1;
                Action action = (Action)this.opt_field2;
                // Labels are updated first, then the action and activity are passed to
                // closeMainThen.
                labels.update(text);
                LauncherMenuController.MenuHelper.closeMainThen(action, activity);
                return UnitObject.instance;
            }
            case 3: {
                Activity activity = (Activity)this.opt_field1;
                EndpointConfig endpointConfig = (EndpointConfig)this.field;
                TasteSummaryProvider tasteSummaryProvider = (TasteSummaryProvider)this.opt_field3;
                Action action = (Action)this.opt_field2;
                Context context = BaseApplication.instance;
                String title = context.getString(appnovatica.stbp.R.string.ch_manage_rename);
                String currentName = endpointConfig.user;
                RenameHandler renameHandler = new RenameHandler(tasteSummaryProvider, action, endpointConfig, activity);
                // The dialog is prefilled with the endpoint's user value, and its result goes
                // through the dispatcher to renameHandler, which holds the same provider, action,
                // config and activity.
                TextInputDialog textInputDialog = new TextInputDialog(title, false, null, null, 10);
                textInputDialog.setInputText(currentName, null);
                textInputDialog.buildDialog(activity, tasteSummaryProvider, new ActionDispatcher8(activity, 2, renameHandler));
                return UnitObject.instance;
            }
            case 2: {
                PinnedState pinnedState = (PinnedState)this.field;
                String text = (String)this.opt_field1;
                ArrayList values = (ArrayList)this.opt_field2;
                MultiTask2 multiTask = (MultiTask2)this.opt_field3;
                // Filter settings built from the text and values are saved before the multi-task
                // is invoked.
                HomeCategoryCache.saveFilterSettings(pinnedState.build(1, text, values), false);
                multiTask.invoke();
                return UnitObject.instance;
            }
            case 1: {
                ActionItem actionItem = (ActionItem)this.field;
                ItemTree itemSource = (ItemTree)this.opt_field1;
                ItemTree firstSource = (ItemTree)this.opt_field2;
                ItemTree secondSource = (ItemTree)this.opt_field3;
                // The callback is attached before the listener receives the item, so the listener
                // gets an item that already carries it.
                actionItem.callback = new ItemCallback(actionItem, firstSource, secondSource, 1);
                itemSource.itemListener.invoke(actionItem);
                return UnitObject.instance;
            }
            case 0:
        }
        Category category = (Category)this.field;
        Activity activity = (Activity)this.opt_field1;
        Action action = (Action)this.opt_field2;
        kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1)this.opt_field3;
        LauncherMenuController.addCategoryMenu(category, activity, action, callback);
        return UnitObject.instance;
    }
}
