package unnamed;

/** An exception that wraps a cause. */
public final class WrappedException4 extends WrappedException3 {

  /**
   * Passes the cause straight to WrappedException3 and adds no state of its own.
   */
  public WrappedException4(Throwable cause) {
    super(cause);
  }
}
