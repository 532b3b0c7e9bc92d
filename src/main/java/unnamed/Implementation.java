package unnamed;

/** Whether the app's implementation is set up (LazyValueSupplier2 13 marks it ready). */
public final class Implementation {
    public static volatile boolean ready;

    private Implementation() {
    }
}
