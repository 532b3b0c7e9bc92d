package unnamed;

/**
 * Unchecked exception for application errors. Its constructors mirror those of RuntimeException.
 */
public final class AppRuntimeException extends RuntimeException {

   /** Creates a new runtime exception with the specified detail message. */
   public AppRuntimeException(String message) {
      super(message);
   }

   /** Creates a new runtime exception with the specified detail message and cause. */
   public AppRuntimeException(String message, Throwable cause) {
      super(message, cause);
   }

   /** Creates a new runtime exception with the specified cause. */
   public AppRuntimeException(Throwable cause) {
      super(cause);
   }

}
