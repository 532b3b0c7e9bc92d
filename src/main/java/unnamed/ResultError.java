package unnamed;

/** The error an ad request's result is reported with, e.g. when a show call timed out. */
public class ResultError extends ResponseResult {
    public ResultError(String message) {
        super(message);
    }
}
