package unnamed;

/** Stand-in for the ad SDK's internals: hides an overlay's controls when it runs, unless suppressed. */
public final class DelayedHider implements Runnable {
    public final MediaControls controls;
    public boolean suppressed;

    public DelayedHider(MediaControls controls) {
        this.controls = controls;
    }

    @Override
    public void run() {
        if (!suppressed) {
            controls.visible = false;
        }
    }
}
