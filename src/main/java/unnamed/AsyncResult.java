package unnamed;

import com.google.android.gms.common.api.Result;

/**
 * Base for results whose status type R must extend Result.
 */
public abstract class AsyncResult<R extends Result> {

  /** The callback for when this AsyncResult is complete. */
  public interface CompletionCallback {

    /** Called when this AsyncResult is complete. */
    void onComplete();
  }
}
