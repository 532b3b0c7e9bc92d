package unnamed;

/**
 * Stand-in for the ad SDK's internals: the local side that AbstractRemoteStub hands its three
 * transactions to (a result, opened, closed); its subclass says what each does.
 */
public abstract class PlaybackServiceStub extends AbstractRemoteStub {
    public PlaybackServiceStub(String descriptor) {
        super(descriptor);
    }

    public abstract void onResult(ResultData result);

    public abstract void onOpened();

    public abstract void onClosed();
}
