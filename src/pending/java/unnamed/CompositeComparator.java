/*
 * Comparator whose rule depends on mode. Mode 0 applies a KeyComparator and breaks ties on
 * ProfileState score. Mode 1 orders pairs by the position of their first string in a list. Any
 * other mode orders by an IntMeasurer, largest first.
 */
package unnamed;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public final class CompositeComparator implements Comparator {
  public final int mode;
  public final Object delegate;

  public CompositeComparator(int mode, Object delegate) {
    this.mode = mode;
    this.delegate = delegate;
  }

  @Override
  public final int compare(Object mo1, Object mo2) {
    switch (mode) {
      case 0: {
        Object p1 = mo1;
        Object p2 = mo2;
        int c = ((KeyComparator) delegate).compare(p1, p2);
        if (c == 0) {
          // p2's score is passed first, reversing the order in which the arguments went to the key
          // comparison.
          c = BitOps.compare(
              Integer.valueOf(((ProfileState) p2).score),
              Integer.valueOf(((ProfileState) p1).score)
          );
        }
        return c;
      }
      case 1: {
        // Keys missing from the list sort last.
        List list = (List) delegate;
        int index1 = list.indexOf((String) ((KotlinPair) mo1).first);
        Integer i1 = index1 < 0 ? Integer.MAX_VALUE : index1;
        int index2 = list.indexOf((String) ((KotlinPair) mo2).first);
        return BitOps.compare(i1, index2 >= 0 ? index2 : Integer.MAX_VALUE);
      }
      default: {
        HashMap a = Measurers.registry;
        // Subtraction gives descending order. With measures 5 for mo1 and 8 for mo2, the result is
        // 8 - 5 = 3, so mo1 sorts after mo2.
        return ((IntMeasurer) delegate).measure(mo2) - ((IntMeasurer) delegate).measure(mo1);
      }
    }
  }
}
