package unnamed;

/**
 * An ad request that ended without an accepted result: RequestQueue fails its future with one,
 * giving the error code and the request's tag.
 */
public final class RequestFailure extends Exception {

    public final int errorCode;

    public RequestFailure(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
