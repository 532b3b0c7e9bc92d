package unnamed;

/** The app graph's clock modules: SYSTEM reads the device's clocks (ClockSource2.DEFAULT). */
public final class ClockFactories {

    public static final Provider2 SYSTEM = new Provider2() {
        @Override
        public Object get() {
            return ClockSource2.DEFAULT;
        }
    };

    private ClockFactories() {
    }
}
