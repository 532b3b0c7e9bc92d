/*
 * A ListenerSet2 action that tells each listener the owner's loading state together with the
 * stored index.
 */
package unnamed;

public final class ResultCallback2 implements ListenerSet2.Action {
    public final PlaybackState owner;
    public final int index;

    public ResultCallback2(PlaybackState playbackState, int i) {
        this.owner = playbackState;
        this.index = i;
    }

    @Override
    public final void invoke(Object obj) {
        PlayerEvents.Listener listener = (PlayerEvents.Listener) obj;
        // The loading state is read each time the action runs, not at construction, so every
        // listener gets the value current at dispatch.
        boolean isLoading = this.owner.isLoading;
        listener.onLoadingChanged(this.index, isLoading);
    }
}
