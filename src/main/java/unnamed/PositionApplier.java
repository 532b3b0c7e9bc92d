package unnamed;

/** Moves the input handler to the top-left corner of the reported bounds. */
public final class PositionApplier implements BoundsListener {
    public final WebViewHost host;

    public PositionApplier(WebViewHost host) {
        this.host = host;
    }

    @Override
    public final void onBoundsChanged(BoundsEvent holder) {
        InputHandler input = host.getInputHandler();
        int left = holder.bounds.left;
        int top = holder.bounds.top;
        input.moveTo(left, top);
    }
}
