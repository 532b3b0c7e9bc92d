package unnamed;

/** Fails a remote ad request's future with the status and detail of the service's error event. */
public final class StatusError extends Exception {
    public final int status;

    public StatusError(int status, String detail) {
        super(detail);
        this.status = status;
    }
}
