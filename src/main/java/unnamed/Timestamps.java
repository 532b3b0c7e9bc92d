package unnamed;

/** The current moment (SwitchSupplier kind 10), in milliseconds since the epoch. */
public final class Timestamps {
    private Timestamps() {
    }

    public static long current() {
        return System.currentTimeMillis();
    }
}
