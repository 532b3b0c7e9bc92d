package unnamed;

import java.util.Comparator;
import java.util.Locale;

/**
 * Orders ChannelCategory constants by enum name, case-insensitively through Locale.ROOT
 * lowercasing. Any other element type throws ClassCastException.
 */
public final class NameComparator<T> implements Comparator<T> {
  @Override
  public final int compare(T t, T t2) {
    ChannelCategory category1 = (ChannelCategory)t;
    ChannelCategory category2 = (ChannelCategory)t2;
    String one = category1.name();
    if (one.length() != 0) {
      one = one.toLowerCase(Locale.ROOT);
    }
    String two = category2.name();
    if (two.length() != 0) {
      two = two.toLowerCase(Locale.ROOT);
    }
    return BitOps.compareStrings(one, two);
  }
}
