package unnamed;

/** The app graph's log modules: EVENTS and ERRORS are two separate event logs. */
public final class LogFactories {

    public static final Provider2 EVENTS = new Provider2() {
        @Override
        public Object get() {
            return new EventLog();
        }
    };

    public static final Provider2 ERRORS = new Provider2() {
        @Override
        public Object get() {
            return new EventLog();
        }
    };

    private LogFactories() {
    }
}
