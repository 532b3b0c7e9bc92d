/*
 * Sends the panel event to the key handler of the dialog's activity when run. Any Exception,
 * including one from a missing handler, is logged through TaskUtils.logError and does not
 * propagate to the thread that runs it.
 */
package unnamed;

public final class PlayerRunnable implements Runnable {
    public final PlayerPanelDialog panelDialog;

    public PlayerRunnable(PlayerPanelDialog playerPanelDialog) {
        this.panelDialog = playerPanelDialog;
    }

    @Override
    public final void run() {
        PlayerPanelDialog playerPanelDialog = this.panelDialog;
        try {
            PlayerKeyHandler keyHandler = playerPanelDialog.activity.keyHandler;
            PlayerKeyHandler target = keyHandler != null ? keyHandler : null;
            InputEvent2 event = InputEvent2.PANEL_EVENT;
            target.performAction(event, null);
        } catch (Exception e) {
            SynchronizedLazyImpl lazy = TaskUtils.mainHandler;
            TaskUtils.logError(e, null);
        }
    }
}
