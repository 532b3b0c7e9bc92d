package unnamed;

/** Orders two int positions (ids or indexes), as ListUtils2.sortIndices sorts them. */
public interface IntComparator {
    int compare(int first, int second);
}
