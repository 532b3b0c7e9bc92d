/*
 * Pairs a numeric error code with its cause, via CodedIOException.
 */
package unnamed;

public final class ErrorCodeException extends CodedIOException {
   public ErrorCodeException(int code, Exception cause) {
      super(code, cause);
   }
}
