package unnamed;

import android.app.Activity;


/**
 * Two of ConditionalTask's follow-ups, chosen by kind. Kind 3: the alias prompt of a channel was
 * left without a name, so the channel's prompts show again (as an empty name does, MultiCaseAction
 * kind 1). Kind 5: a network share's update entry: the share's library is loaded again
 * (NetSourceUtils.saveNetShare), after which the list of shares opens again.
 */
public final class CaseAction implements Action<UnitObject> {
    public final Activity activity;
    public final Object target;
    public final Object onDone;
    public final int kind;

    public CaseAction(Activity activity, Object target, Object onDone, int kind) {
        this.activity = activity;
        this.target = target;
        this.onDone = onDone;
        this.kind = kind;
    }

    @Override
    public final UnitObject invoke() {
        if (this.kind == 3) {
            ChannelPrompts.show(this.activity, (Channel) this.target, (ConditionalAction) this.onDone);
        } else {
            NetSourceUtils.saveNetShare((Action) this.onDone, (EndpointConfig) this.target, this.activity);
        }
        return UnitObject.instance;
    }
}
