package unnamed;

import studio.daldefen.ottnavigator.PlayerActivity;

/**
 * Drives a dialog shown over the player (ClickHandler3 1, CancelClickListener): its panel names
 * the player that owns it, and cancelling hands the player's key handler a dismiss, as the
 * dialog's own button does.
 */
public final class DialogController {
    /** The player panel the dialog belongs to. */
    public static final class Panel {
        public final PlayerActivity owner;

        public Panel(PlayerActivity owner) {
            this.owner = owner;
        }
    }

    public final Panel panel;

    public DialogController(PlayerActivity owner) {
        this.panel = new Panel(owner);
    }

    public final void onCancel() {
        PlayerKeyHandler keyHandler = panel.owner.keyHandler;
        if (keyHandler != null) {
            keyHandler.performAction(InputEvent2.DISMISS, null);
        }
    }
}
