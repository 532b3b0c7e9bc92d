/*
 * Orders ViewportSpec entries by scale, highest first, by passing the arguments to BitOps.compare
 * in reverse.
 */
package unnamed;

import java.util.Comparator;

public final class ScoreDescComparator<T> implements Comparator<ViewportSpec> {
   @Override
   public final int compare(ViewportSpec p1, ViewportSpec p2) {
      float s1 = p1.scale;
      float s2 = p2.scale;
      return BitOps.compare(s2, s1);
   }
}
