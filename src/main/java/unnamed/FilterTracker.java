package unnamed;

/** Keeps the filters of a list; each BaseFilter is made for one tracker. */
public class FilterTracker {
}
