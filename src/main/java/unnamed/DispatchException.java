package unnamed;

/** A request that no handler took (RequestDispatcher fails its future with one), with its error code. */
public final class DispatchException extends Exception {
    public final int errorCode;

    public DispatchException(int errorCode) {
        this.errorCode = errorCode;
    }
}
