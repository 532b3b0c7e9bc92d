package unnamed;

/** Tells the renderer's event listener, on the event handler's thread, that writing to the audio track failed. */
public final class AudioSinkWriteErrorRunnable implements Runnable {
    public final AudioCodecRenderer renderer;
    public final AudioSink.WriteException error;

    public AudioSinkWriteErrorRunnable(AudioCodecRenderer renderer, AudioSink.WriteException error) {
        this.renderer = renderer;
        this.error = error;
    }

    @Override
    public final void run() {
        renderer.eventListener.onAudioSinkWriteError(error);
    }
}
