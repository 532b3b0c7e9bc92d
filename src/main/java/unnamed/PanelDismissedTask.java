package unnamed;

/**
 * Posted once the player's panel is dismissed by its "next" button (ActionDispatcher4 kind 11):
 * the player's key handler then performs NEXT, the input the button is labelled with, as the
 * panel's "previous" button hands its input on (PlayerRunnable).
 */
public final class PanelDismissedTask implements Runnable {
    public final PlayerPanelDialog panelDialog;

    public PanelDismissedTask(PlayerPanelDialog panelDialog) {
        this.panelDialog = panelDialog;
    }

    @Override
    public final void run() {
        // A failure, such as a missing key handler, is logged and does not escape run.
        try {
            PlayerKeyHandler keyHandler = this.panelDialog.activity.keyHandler;
            keyHandler.performAction(InputEvent2.NEXT, null);
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
