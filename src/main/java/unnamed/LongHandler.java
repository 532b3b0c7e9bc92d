/*
 * Declares ExtendedList specialized to Long elements, adding no members of its own.
 */
package unnamed;

public interface LongHandler extends ExtendedList<Long> {
}
