package unnamed;

/** Waits for rotation updates: RotationSensorListener wakes whoever waits on its monitor after each new matrix. */
public class RotationObserver {
    public final Object monitor = new Object();
}
