package unnamed;

/** Tells the renderer's event listener, on the event handler's thread, that the audio track could not be created. */
public final class AudioSinkInitErrorRunnable implements Runnable {
    public final AudioCodecRenderer renderer;
    public final AudioSink.InitializationException error;

    public AudioSinkInitErrorRunnable(AudioCodecRenderer renderer, AudioSink.InitializationException error) {
        this.renderer = renderer;
        this.error = error;
    }

    @Override
    public final void run() {
        renderer.eventListener.onAudioSinkInitError(error);
    }
}
