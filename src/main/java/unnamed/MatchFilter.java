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
  /** SearchDialogPanel's use: the typed query that each (name, value) pair's name must hold. */
  public final String query;
  public final int kind;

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
    this.query = null;
    this.kind = 0;
  }

  public MatchFilter(String query, int kind) {
    this.predicate = null;
    this.matched = null;
    this.seen = null;
    this.names = null;
    this.strictNameMatch = false;
    this.onMatch = null;
    this.filters = null;
    this.applyFilters = false;
    this.query = query;
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object obj) {
    if (this.query != null) {
      // The pair's name holds the query in any case, so the completion after it can be read.
      String name = (String) ((KotlinPair) obj).first;
      return TextUtils2.indexOf(name, this.query, 0, true, 2) >= 0;
    }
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

  /**
   * Whether an item may show in a search: an item of provider 0, or any item while no provider is
   * selected, passes the provider test (the rule VodLibraryFragment.computeTabs applies to the
   * same selected ids); when restricted, items flagged adult are left out.
   */
  public static boolean accepts(int[] providerIds, boolean restricted, VodItem item) {
    if (restricted && Boolean.TRUE.equals(item.adult)) {
      return false;
    }
    int providerId = item.providerId;
    if (providerId == 0 || providerIds == null || providerIds.length == 0) {
      return true;
    }
    for (int id : providerIds) {
      if (id == providerId) {
        return true;
      }
    }
    return false;
  }

  /** Whether title names one of names, by StringExt.matchesName (equal but for case). */
  public static boolean matchesName(String title, List names) {
    if (title == null) {
      return false;
    }
    for (Object name : names) {
      if (name != null && StringExt.matchesName(title, name.toString())) {
        return true;
      }
    }
    return false;
  }

  /**
   * The deeper test that deep search adds: a name matches the episode title, or stands in the
   * title as a whole word run (any case), e.g. "Heat" in "Heat (1995)".
   */
  public static boolean matchesInfo(List names, ProgramEntry info) {
    if (info == null) {
      return false;
    }
    if (matchesName(info.episodeTitle, names)) {
      return true;
    }
    String title = info.title;
    if (title == null) {
      return false;
    }
    String lower = title.toLowerCase(java.util.Locale.ROOT);
    for (Object name : names) {
      if (name == null) {
        continue;
      }
      String word = name.toString().trim().toLowerCase(java.util.Locale.ROOT);
      if (word.isEmpty()) {
        continue;
      }
      int at = lower.indexOf(word);
      while (at >= 0) {
        int end = at + word.length();
        boolean startOk = at == 0 || !Character.isLetterOrDigit(lower.charAt(at - 1));
        boolean endOk = end == lower.length() || !Character.isLetterOrDigit(lower.charAt(end));
        if (startOk && endOk) {
          return true;
        }
        at = lower.indexOf(word, at + 1);
      }
    }
    return false;
  }
}
