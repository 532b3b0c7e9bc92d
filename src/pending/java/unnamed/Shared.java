package unnamed;

public final class Shared {
    /**
     * One Gate shared process-wide, created when this class first loads.
     */
    public static final Gate instance = new Gate();
}
