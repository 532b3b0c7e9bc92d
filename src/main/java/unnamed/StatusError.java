package unnamed;

/**
 * Fails a remote ad request's future with the status and detail of the service's error event, or
 * with a status alone (IntBackedHolder: 1 when the service could not be reached).
 */
public class StatusError extends Exception {
    public final int status;

    public StatusError(int status) {
        this(status, null);
    }

    public StatusError(int status, String detail) {
        super(detail);
        this.status = status;
    }
}
