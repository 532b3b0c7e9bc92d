/*
 * Exposes a vertical scroll range and offset as two integer queries.
 */
package unnamed;

public interface VerticalScrollable {
   public int computeVerticalScrollRange();

   public int computeVerticalScrollOffset();
}
