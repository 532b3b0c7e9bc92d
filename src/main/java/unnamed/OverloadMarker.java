package unnamed;

/**
 * Marks a constructor overload that takes the same values in another order (DispatchRunnable9's
 * payload-first constructor); no value of it is made or read.
 */
public final class OverloadMarker {
    private OverloadMarker() {
    }
}
