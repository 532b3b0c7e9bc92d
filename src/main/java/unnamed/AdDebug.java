package unnamed;

/** Whether ad debugging is on; it is off unless something turns it on. */
public final class AdDebug {
    public static volatile boolean enabled;

    private AdDebug() {
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
