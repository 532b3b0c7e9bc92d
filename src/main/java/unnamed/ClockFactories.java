package unnamed;

/** The app graph's clock modules: SYSTEM reads the device's clocks (ExoClock.DEFAULT). */
public final class ClockFactories {

    public static final Provider2 SYSTEM = new Provider2() {
        @Override
        public Object get() {
            return ExoClock.DEFAULT;
        }
    };

    private ClockFactories() {
    }
}
