package unnamed;

/**
 * A stand-in for the ad SDK's internals: the signal of the ad SDK's cached state (MbsStateTracker)
 * that ServiceFactory16 kind 2 puts behind a timeout. Its signal is the tracker's current state; its
 * type is not known, so 0.
 */
public final class SignalWrapper implements SignalSource {
    public final MbsStateTracker state;

    public SignalWrapper(MbsStateTracker state) {
        this.state = state;
    }

    @Override
    public int getSignalType() {
        return 0;
    }

    @Override
    public ListenableFuture2 getSignal() {
        return FutureUtils.immediateFuture(state.state);
    }
}
