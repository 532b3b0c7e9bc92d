/*
 * Overrides seven playback and setup callbacks with empty bodies, so each call is accepted and has
 * no effect.
 */
package unnamed;

public final class NoOpCallbacks extends RewardedAdCallbackStub {

    @Override
    public final void startPlayback() {
    }

    @Override
    public final void pausePlayback() {
    }

    @Override
    public final void stopPlayback() {
    }

    @Override
    public final void setCallback(ResponseInfoParcel responseInfoParcel) {
    }

    @Override
    public final void setConfig(AdInfo adInfo) {
    }

    @Override
    public final void seekTo(int i) {
    }

    @Override
    public final void close() {
    }
}
