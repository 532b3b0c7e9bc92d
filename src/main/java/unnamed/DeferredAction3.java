/*
 * Packs three objects and a kind into one Action. invoke casts target, extra and action to the
 * types the chosen kind needs, and every kind returns UnitObject.instance. Kinds 0 to 3 open a
 * source picker, record and select a channel, show channel prompts, or apply a provider choice and
 * show a message. Any other kind handles a VOD player's finish. A wrong type for a kind fails with
 * ClassCastException when invoke runs, not at construction.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import np.NPFog;
import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.VodPlayer;

public final class DeferredAction3 implements Action {
    public final int kind;
    public final Object target;
    public final Object extra;
    public final Object action;

    public DeferredAction3(Object target, Object extra, Object action, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.action = action;
    }

    @Override public final Object invoke() {
        int i = this.kind;
        Context context = null;
        Object obj = this.action;
        Object obj2 = this.extra;
        Object obj3 = this.target;
        switch (i) {
            case 0:
                Activity activity = (Activity) obj3;
                Category channelSource = (Category) obj2;
                Action action = (Action) obj;
                int i2 = SourcePicker.flags;
                SourcePicker.open(activity, channelSource, null, action, 4);
                return UnitObject.instance;
            case 1:
                Channel channel = (Channel) obj3;
                Channel channel2 = (Channel) obj2;
                Action action2 = (Action) obj;
                Analytics.Companion.getClass();
                Analytics.channelManager.addRecent(channel);
                ItemRegistry.select(channel2);
                // In this kind the follow-up action is optional and runs only after the channel is
                // recorded and selected.
                if (action2 != null) {
                    action2.invoke();
                }
                return UnitObject.instance;
            case 2:
                Activity activity2 = (Activity) obj3;
                Channel channel3 = (Channel) obj2;
                Action action4 = (Action) obj;
                ChannelPrompts.show(activity2, channel3, new ConditionalAction(action4, 0));
                return UnitObject.instance;
            case 3:
                ProviderMenu providerMenu = (ProviderMenu) obj3;
                ProviderMatcher.Option group = (ProviderMatcher.Option) obj2;
                ProviderMatcher.Candidate entry = (ProviderMatcher.Candidate) obj;
                providerMenu.matcher.channel.getCachedInfo().apply(new SwitchedTask(entry, 1, group));
                UiUtils uiUtils = UiUtils.INSTANCE;
                Activity activity3 = providerMenu.activity;
                Context context2 = BaseApplication.instance;
                // If BaseApplication.instance is null, context stays null and the getString call
                // below throws NullPointerException.
                if (context2 != null) {
                    context = context2;
                }
                UiUtils.showMessage(uiUtils, activity3, context.getString(NPFog.d(2138596213)));
                return UnitObject.instance;
            default:
                PlayerControls2 playerControls2 = (PlayerControls2) obj3;
                VodPlayer vodPlayer = (VodPlayer) obj2;
                VodItem vodItem = (VodItem) obj;
                // When the controls are in state 4, the activity closes at once. Otherwise the
                // item is stored as finishItem and any prompted item is cleared.
                if (playerControls2.getState() == 4) {
                    vodPlayer.activity.finish();
                } else {
                    vodPlayer.promptedItem = null;
                    vodPlayer.finishItem = vodItem;
                }
                return UnitObject.instance;
        }
    }
}
