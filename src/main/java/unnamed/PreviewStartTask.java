package unnamed;

import android.os.Handler;

import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

/**
 * The background half of a description's video preview (ShowDescriptionView.bindDescription hands
 * it to BackgroundExecutor): works out the stream URL through startPreview, which posts the
 * PreviewTask itself; when there is nothing to preview, the preview is reset on the main thread.
 */
public final class PreviewStartTask implements Runnable {
    public final ShowDescriptionView view;
    public final Channel channel;
    public final ProgramEntry show;
    public final ListItem record;
    public final int requestId;

    public PreviewStartTask(ShowDescriptionView view, Channel channel, ProgramEntry show, ListItem record, int requestId) {
        this.view = view;
        this.channel = channel;
        this.show = show;
        this.record = record;
        this.requestId = requestId;
    }

    @Override
    public final void run() {
        try {
            ShowDescriptionView view = this.view;
            if (!view.startPreview(this.channel, this.show, this.record, Integer.valueOf(this.requestId))) {
                TaskUtils.mainHandler.getValue().post(view::resetPreview);
            }
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
