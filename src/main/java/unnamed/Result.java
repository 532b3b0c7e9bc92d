/*
 * Holds a computation outcome: a Failure object marks an exception, and any other value marks
 * success. exceptionOrNull reads that distinction from a plain Object.
 */
package unnamed;

import java.io.Serializable;

public final class Result<T> implements Serializable {
   /**
    * Returns null for every non-Failure argument, null included, so a null result means success,
    * not a missing value.
    */
   public static final Throwable exceptionOrNull(Object result) {
      Throwable exception;
      if (result instanceof Failure) {
         Failure failure = (Failure)result;
         exception = failure.exception;
      } else {
         exception = null;
      }

      return exception;
   }

   public static final class Failure implements Serializable {
      public final Throwable exception;

      public Failure(Throwable exception) {
         super();
         this.exception = exception;
      }

      @Override
      public boolean equals(Object other) {
         return other instanceof Failure && Objects2.areEqual(this.exception, ((Failure)other).exception);
      }

      @Override
      public int hashCode() {
         // The hash comes from the wrapped exception alone, which matches equals comparing only
         // that field.
         return this.exception.hashCode();
      }

      @Override
      public String toString() {
         return "Failure(" + this.exception + ')';
      }
   }
}
