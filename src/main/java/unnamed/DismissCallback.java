package unnamed;

import studio.daldefen.ottnavigator.StudioActivity;

/**
 * A dismiss listener (DismissTimerTask calls onDismissed, DialogCancelListener2 onDismiss) that
 * also serves as a no-argument action and as a three-argument handler. What it does is told by
 * the constructor used:
 * - (SettingsScreen2, 1): the change-password sheet's back action, which reopens the premium
 *   settings menu (that menu's own back action is the screen's onComplete);
 * - (SettingsScreen2, 0): ShareTask's callback once a stored config is applied: the premium
 *   settings menu is shown again, with the config now in force;
 * - (19, ProgrammeDetailDialog): the airing list's first action, in the slot where the context
 *   menu passes a close callback: it dismisses the programme dialog;
 * - (StudioActivity): the add picker's programme handler (ChannelPickerDialog's onLongSelect): a
 *   player is added for the programme's channel and programme (StudioActivity.addPlayer).
 */
public class DismissCallback implements Action, TripleHandler {
    public final int kind;
    public final Object target;

    public DismissCallback(StudioActivity activity) {
        this.kind = 0;
        this.target = activity;
    }

    public DismissCallback(int kind, ProgrammeDetailDialog dialog) {
        this.kind = kind;
        this.target = dialog;
    }

    public DismissCallback(SettingsScreen2 screen, int kind) {
        this.kind = kind;
        this.target = screen;
    }

    public void onDismissed() {
        invoke();
    }

    public void onDismiss() {
        invoke();
    }

    @Override
    public Object invoke() {
        if (this.target instanceof SettingsScreen2) {
            ((SettingsScreen2) this.target).showPremiumSettings();
        } else if (this.target instanceof ProgrammeDetailDialog) {
            ProgrammeDetailDialog dialog = (ProgrammeDetailDialog) this.target;
            if (dialog.dialog != null) {
                dialog.dismissDialog();
            }
        }
        return UnitObject.instance;
    }

    @Override
    public Object invoke(Object category, Object channel, Object item) {
        if (this.target instanceof StudioActivity) {
            StudioActivity.addPlayer((StudioActivity) this.target, (Channel) channel, ((ListItem) item).program, 0);
        }
        return UnitObject.instance;
    }
}
