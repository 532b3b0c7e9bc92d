/*
 * Closes the overlay's dialog when the auto-dismiss delay ends, then hands the shown channel, if
 * any, to onSelected; once the activity is finishing, neither step happens.
 */
package unnamed;

public final class DismissDialogTask implements Runnable {
    public final ChannelNumberOverlay overlay;
    public final Channel channel;

    public DismissDialogTask(ChannelNumberOverlay overlay, Channel channel) {
        this.overlay = overlay;
        this.channel = channel;
    }

    @Override
    public final void run() {
        ChannelNumberOverlay overlay = this.overlay;
        ThemeDialog currentDialog = overlay.dialog;
        if (!overlay.activity.isFinishing()) {
            if (currentDialog.isShowing()) {
                try {
                    // A failed dismiss is only logged, so the channel is still delivered.
                    currentDialog.dismiss();
                } catch (Exception e) {
                    TaskUtils.logError(e, null);
                }
            }
            Channel channel = this.channel;
            if (channel != null) {
                overlay.onSelected.invoke(channel);
            }
        }
    }
}
