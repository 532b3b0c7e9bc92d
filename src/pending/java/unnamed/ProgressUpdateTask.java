/*
 * Updates one channel row's title and live progress bar, but only while the row still shows the
 * channel the task was created for.
 */
package unnamed;

import studio.daldefen.ottnavigator.ui.views.LiveProgressView;

public final class ProgressUpdateTask implements Runnable {
    public final ChannelListAdapter.ViewHolder holder;
    public final Channel expectedKey;
    public final ProgramProgress progressInfo;

    public ProgressUpdateTask(ChannelListAdapter.ViewHolder viewHolder, Channel channel, ProgramProgress progress) {
        this.holder = viewHolder;
        this.expectedKey = channel;
        this.progressInfo = progress;
    }

    @Override
    public final void run() {
        try {
            // The holder may be bound to another channel by the time this runs. The check also
            // skips programs whose progress reports finished.
            if (Objects2.areEqual(holder.channel, expectedKey) && !this.progressInfo.isFinished()) {
                holder.titleView.setText(this.progressInfo.program.title);
                LiveProgressView.refreshProgress(holder.progressView, this.progressInfo);
                // 0 is View.VISIBLE, so the bar is shown after its progress is set.
                holder.progressView.setVisibility(0);
            }
        } catch (Exception e) {
            // Any failure in the update is logged here and does not escape run().
            Log2.logError(e, null);
        }
    }
}
