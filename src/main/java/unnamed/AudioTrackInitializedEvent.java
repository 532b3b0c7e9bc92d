/*
 * Hands the configured track to the renderer's event listener when run, so the track-initialized
 * notice arrives on whichever thread runs this task.
 */
package unnamed;

public final class AudioTrackInitializedEvent implements Runnable {
    public final AudioCodecRenderer owner;
    public final AudioOutput.TrackConfig item;

    public AudioTrackInitializedEvent(AudioCodecRenderer owner, AudioOutput.TrackConfig item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void run() {
        this.owner.eventListener.onTrackInitialized(this.item);
    }
}
