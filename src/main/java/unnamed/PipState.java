package unnamed;

/** Picture-in-picture as the player holds it: whether the device supports it. */
public final class PipState {
    public final boolean supported;

    public PipState(boolean supported) {
        this.supported = supported;
    }

    public boolean isSupported() {
        return this.supported;
    }
}
