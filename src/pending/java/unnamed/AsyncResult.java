package unnamed;

/**
 * Base for results whose status type R must extend ResultStatus.
 */
public abstract class AsyncResult<R extends ResultStatus> {

  /** The callback for when this AsyncResult is complete. */
  public interface CompletionCallback {

    /** Called when this AsyncResult is complete. */
    void onComplete();
  }
}
