package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import np.NPFog;
import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainController;

/**
 * One Action whose behaviour is chosen by kind. invoke casts the four Object slots differently for
 * each kind, so callers must pass the types that case expects, or invoke fails with a
 * ClassCastException.
 */
public final class ContextAction implements Action {
    // selects which of the actions below this instance performs
    public final int kind;
    public final Object second;
    public final Object first;
    public final Object fourth;
    public final Object third;

    /** A settings page that shows again when its prompt is left (ConditionalTask kind 3). */
    public final ActivityContext page;

    public ContextAction(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.page = null;
    }

    public ContextAction(ActivityContext page, int kind) {
        this.kind = kind;
        this.first = null;
        this.second = null;
        this.third = null;
        this.fourth = null;
        this.page = page;
    }

    /** Builds kind 6 (DispatchingLambda 10): the holder goes into second. */
    public ContextAction(ActivityContext context, int kind, ResultHolder holder) {
        this(context, holder, null, null, kind);
    }

    /**
     * Kind 4 (DeferredCall3 kind 1): what a text entry's interceptor runs when it is done, the menu's
     * going on over parent and next (MenuContinuation, as ActionTask kind 2 leaves it).
     */
    public ContextAction(ActivityContext state, AppLifecycle parent, AppLifecycle next, int kind) {
        this(state, parent, next, null, kind);
    }

    /**
     * Builds kind 1. The activity goes into second, the category into first, the action into third
     * and the channel into fourth, which is the order case 1 casts them back.
     */
    public ContextAction(Activity activity, Category category, Channel channel, Action action) {
        this.kind = 1;
        this.second = activity;
        this.first = category;
        this.fourth = channel;
        this.third = action;
        this.page = null;
    }

    @Override
    public final Object invoke() {
        if (this.page != null) {
            ActivityHelper.refresh(this.page);
            return UnitObject.instance;
        }
        int i = this.kind;
        Object fourthValue = this.fourth;
        Object thirdValue = this.third;
        Object secondValue = this.second;
        Object firstValue = this.first;
        // Every branch returns UnitObject.instance. Any kind other than 0, 1, 2, 4 or 6 falls to the
        // default branch.
        switch (i) {
            case 6:
                // The storage chooser's API 29+ entry: the storage folders are looked up as the
                // permitted path does (StorageMenu.runIfPermitted), already on the scheduler.
                new SwitchAction(secondValue, 8, firstValue).invoke();
                return UnitObject.instance;
            case 0:
                ChannelListAction channelActionTarget = (ChannelListAction) firstValue;
                Activity activity = (Activity) secondValue;
                Action action = (Action) thirdValue;
                LazyValue lazyValue = (LazyValue) fourthValue;
                // Both options share the same action and lazyValue and differ only in icon and
                // wrapper.
                OptionSheet show = new OptionSheet(12, channelActionTarget, BaseApplication.context.getString(NPFog.d(2138596693)), false);
                OptionSheet.addOption(show, BaseApplication.context.getString(NPFog.d(2138595421)), null, null, false, false, new IconRes(12), null, null, null, null, null, false, null, null, false, null, null, null, new TaskInvoker2(action, 5, lazyValue), 524254);
                OptionSheet.addOption(show, BaseApplication.context.getString(NPFog.d(2138596694)), null, null, false, false, new IconRes(67), null, null, null, null, null, false, null, null, false, null, null, null, new TaskDispatcher2(action, 1, lazyValue), 524254);
                show.show(activity);
                return UnitObject.instance;
            case 1:
                Activity activity2 = (Activity) secondValue;
                Category category = (Category) firstValue;
                Channel channel = (Channel) fourthValue;
                ChannelDialogs.show$default(activity2, category, channel, null, (Action) thirdValue, 8);
                return UnitObject.instance;
            case 2:
                RecyclerView.ViewHolder itemHolder = (MainController.ItemHolder) firstValue;
                MainController.Owner owner = (MainController.Owner) secondValue;
                MainController.Key key = (MainController.Key) thirdValue;
                ChannelInfo channelInfo = (ChannelInfo) fourthValue;
                View itemView = itemHolder.itemView;
                // This only ever sets the flag to true. It is never cleared here.
                if (itemView != null && itemView.isInTouchMode()) {
                    UiUtils.initialized = true;
                }
                MainController mainController = owner.controller;
                PendingJob pendingJob = mainController.pendingJob;
                // Any pending job is cancelled first, whether or not a callback is registered for
                // key.
                if (pendingJob != null) {
                    pendingJob.cancel();
                }
                // A key with no registered callback does nothing beyond the cancel above.
                Callback1<Object, UnitObject> callback = mainController.actions.get(key);
                if (callback != null) {
                    callback.invoke(channelInfo);
                }
                return UnitObject.instance;
            case 4:
                return new MenuContinuation((ActivityContext) firstValue, (AppLifecycle) secondValue, (AppLifecycle) thirdValue, 1).invoke();
            default:
                RecyclerOwner recyclerOwner = (RecyclerOwner) firstValue;
                String str = (String) secondValue;
                OptionSheet optionSheet = (OptionSheet) thirdValue;
                Action itemsSupplier = (Action) fourthValue;
                // The query is stored before reload so that reload sees it. The sheet's check marks
                // are updated only after the reload.
                recyclerOwner.searchQuery = str;
                recyclerOwner.refresh();
                optionSheet.applyChecks((List) itemsSupplier.invoke());
                return UnitObject.instance;
        }
    }
}
