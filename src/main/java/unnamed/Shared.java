package unnamed;

public final class Shared {
    /**
     * One Gate shared process-wide, created when this class first loads.
     */
    public static final Gate instance = new Gate() {
        // Gate is abstract; the shared one is a plain closed gate (nothing reads it).
        @Override
        public boolean isOpen() {
            return false;
        }
    };
}
