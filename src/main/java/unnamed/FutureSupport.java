package unnamed;

/** Settings shared by the futures: whether they record causes for their failures and cancellations. */
public final class FutureSupport {
    public static boolean enabled;

    private FutureSupport() {
    }
}
