package unnamed;

import java.util.Comparator;

/** The base of the orderings: a comparator of objects that the compare chains take. */
public abstract class BaseOrdering implements Comparator<Object> {
}
