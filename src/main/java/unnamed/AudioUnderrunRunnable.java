package unnamed;

/** Tells the renderer's event listener, on the event handler's thread, that the audio track ran out of data. */
public final class AudioUnderrunRunnable implements Runnable {
    public final AudioCodecRenderer renderer;
    public final int bufferSize;
    public final long bufferSizeMs;
    public final long elapsedSinceLastFeedMs;

    public AudioUnderrunRunnable(AudioCodecRenderer renderer, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
        this.renderer = renderer;
        this.bufferSize = bufferSize;
        this.bufferSizeMs = bufferSizeMs;
        this.elapsedSinceLastFeedMs = elapsedSinceLastFeedMs;
    }

    @Override
    public final void run() {
        renderer.eventListener.onAudioUnderrun(bufferSize, bufferSizeMs, elapsedSinceLastFeedMs);
    }
}
