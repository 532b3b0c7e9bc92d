package unnamed;

/** One item of a page of results. */
public interface ResultItem {
}
