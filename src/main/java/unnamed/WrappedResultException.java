/*
 * A checked exception carrying a cause together with a Format2 value.
 */
package unnamed;

public final class WrappedResultException extends Exception {
   public final Format2 format;

   public WrappedResultException(Exception cause, Format2 format) {
      super(cause);
      this.format = format;
   }
}
