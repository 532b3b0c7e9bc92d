package unnamed;

/** The request's test mode flag, written into the ad request's extras when it is on. */
public final class TestModeSignal implements BundleWriter {
    public final boolean testMode;

    public TestModeSignal(boolean testMode) {
        this.testMode = testMode;
    }

    @Override
    public final void writeBundle(Object obj) {
    }

    @Override
    public final void writeExtras(Object obj) {
        if (this.testMode) {
            ((BundleHolder) obj).extras.putBoolean("test_mode", true);
        }
    }
}
