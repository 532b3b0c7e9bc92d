package unnamed;

import java.util.HashSet;
import java.util.List;

public final class MatchFilter implements UnaryFunction {
  public final Action predicate;
  public final BooleanRef matched;
  public final HashSet seen;
  public final List names;
  public final boolean strictNameMatch;
  public final DispatchCallback onMatch;
  public final int[] filters;
  public final boolean applyFilters;

  public MatchFilter(
      Action predicate,
      BooleanRef matched,
      HashSet seen,
      List names,
      boolean strictNameMatch,
      DispatchCallback onMatch,
      int[] filters,
      boolean applyFilters) {
    this.predicate = predicate;
    this.matched = matched;
    this.seen = seen;
    this.names = names;
    this.strictNameMatch = strictNameMatch;
    this.onMatch = onMatch;
    this.filters = filters;
    this.applyFilters = applyFilters;
  }

  @Override
  public final Object invoke(Object obj) {
    VodItem media = (VodItem) obj;
    boolean stop = (Boolean) this.predicate.invoke();
    if (stop) {
      matched.value = true;
    } else {
      boolean matchFilter =
              accepts(this.filters, this.applyFilters, media);
      if (matchFilter == true && seen.add(media)) {
        String title = media.info.title;
        List names = this.names;

        boolean nameMatch = matchesName(title, names);
        if (!nameMatch && this.strictNameMatch) {
          nameMatch = matchesInfo(names, media.info);
        }

        if (nameMatch) {
          boolean excluded = ((Boolean)onMatch.invoke(media)).booleanValue();
          if (!excluded) {
            matched.value = true;
          }
        }
      }
    }

    return !(matched.value);
  }
}
