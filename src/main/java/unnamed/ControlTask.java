package unnamed;

/** Stand-in for the ad SDK's internals: a posted step on an overlay's controls (kind names the step); it brings them up to date. */
public final class ControlTask implements Runnable {
    public final int kind;
    public final MediaControls controls;

    public ControlTask(int kind, MediaControls controls) {
        this.kind = kind;
        this.controls = controls;
    }

    @Override
    public void run() {
        controls.refresh();
    }
}
