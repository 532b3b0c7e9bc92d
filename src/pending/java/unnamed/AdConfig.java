package unnamed;

public final class AdConfig {
    public final ChoiceCallbacks.ItemCallback callback;
    public final androidx.appcompat.app.b activityHost;
    public final ResultListener listener;
    public final SelectionProvider.Source provider;
    public final PlayerFactory.RendererRef dialogSink;
    public final int requestCode;

    public AdConfig(ChoiceCallbacks.ItemCallback callback, int requestCode, ResultListener resultListener, SelectionProvider.Source provider, PlayerFactory.RendererRef dialogSink, androidx.appcompat.app.b activityHost) {
        this.callback = callback;
        this.requestCode = requestCode;
        this.listener = resultListener;
        this.provider = provider;
        this.dialogSink = dialogSink;
        this.activityHost = activityHost;
    }
}
