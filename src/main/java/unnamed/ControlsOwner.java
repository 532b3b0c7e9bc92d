package unnamed;

/** Stand-in for the ad SDK's internals: what holds an overlay's controls (none until they are made). */
public final class ControlsOwner {
    public MediaControls controls;
}
