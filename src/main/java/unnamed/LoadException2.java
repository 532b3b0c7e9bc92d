package unnamed;

/**
 * A failed network load (timeout, no connection, server or parse error); the request gives up or
 * retries on it.
 */
public class LoadException2 extends Exception {
    public LoadException2() {
    }

    public LoadException2(Throwable cause) {
        super(cause);
    }
}
