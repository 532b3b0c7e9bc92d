/*
 * Maps any throwable to one fixed failure label and does not otherwise use the error.
 */
package unnamed;

public final class ClickFailureFunction implements Mapper {
   @Override
   public final Object apply(Object value) {
      Throwable error = (Throwable) value;
      return "failure_click_attok";
   }
}
