/*
 * Applies the result of one channel lookup to the overlay and then schedules the overlay's
 * auto-dismiss. Only a task whose requestId still matches the overlay's latest id does anything,
 * so results from earlier key presses are ignored. Exceptions are logged rather than thrown.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import java.util.Arrays;
import java.util.Collections;

public final class ShowChannelTask implements Runnable {
    public final int requestId;
    public final ChannelNumberOverlay overlay;
    public final int number;
    public final Channel channel;
    public final String subtitle;

    public ShowChannelTask(int requestId, ChannelNumberOverlay overlay, int number,
                           Channel channel, String subtitle) {
        this.requestId = requestId;
        this.overlay = overlay;
        this.number = number;
        this.channel = channel;
        this.subtitle = subtitle;
    }

    @Override
    public final void run() {
        Channel shown = this.channel;
        ChannelNumberOverlay overlay = this.overlay;
        try {
            // A newer number was typed meanwhile, or the dialog is gone
            if (this.requestId != overlay.requestId || !overlay.dialog.isShowing()) {
                return;
            }
            // Stored even when no channel matched, so the typed number is kept with a null
            // channel.
            overlay.pendingChannel = new KotlinPair<>(this.number, shown);
            View container = overlay.container;
            if (shown != null) {
                container.setVisibility(View.VISIBLE);
                overlay.channelIcon.loadChannelLogo(shown);
                overlay.nameText.setText(UiUtils.INSTANCE.getNumberedTitle(overlay.provider, shown));
                overlay.subtitleText.setText(this.subtitle);
            } else {
                // INVISIBLE rather than GONE keeps the panel's space in the layout.
                container.setVisibility(View.INVISIBLE);
            }

            DismissDialogTask dismissTask = new DismissDialogTask(overlay, shown);
            Handler handler = overlay.handler;
            long configuredDelay = Prefs.autoDismissDelay.getLong(true);
            Prefs sizeLabel = Prefs.sizeLabel;
            long minDelay;

            // Larger text sizes get a longer minimum display time: Huge or Giant 2000 ms, Large
            // 1500 ms, anything else 1000 ms.
            if (ListUtils.contains((Iterable) Arrays.asList(new String[]{"Huge", "Giant"}),
                    sizeLabel.getString(true))) {
                minDelay = 2000L;
            } else if (ListUtils.contains((Iterable) Collections.singletonList("Large"),
                    sizeLabel.getString(true))) {
                minDelay = 1500L;
            } else {
                minDelay = 1000L;
            }

            // The configured delay wins only when it is longer: 800 ms with size Large gives 1500
            // ms.
            handler.postDelayed(dismissTask, Math.max(configuredDelay, minDelay));
            // Kept so cancelAutoDismiss can withdraw this task before it fires.
            overlay.dismissTask = dismissTask;
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }

    }
}
