package unnamed;

/**
 * Whether the ad's view draws with hardware acceleration (DispatchCallable kind 2): the banner's
 * container or the native ad's activity window, or null when neither check applied or the
 * activity's flags could not be read.
 */
public final class HardwareAccelerationSignal {
    public final Boolean hardwareAccelerated;

    public HardwareAccelerationSignal(Boolean hardwareAccelerated) {
        this.hardwareAccelerated = hardwareAccelerated;
    }
}
