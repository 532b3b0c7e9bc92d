package unnamed;

/**
 * The outcome a CallbackListener is told of through notifyResult, with its message (TaskRunnable2
 * sends one when the show call timed out).
 */
public class ResponseResult {
    public final String message;

    public ResponseResult(String message) {
        this.message = message;
    }
}
