package unnamed;

/**
 * A repeated bool field's list (zo9): a protocol buffer list of booleans.
 */
public interface PrimitiveElementList extends ExtendedList {
}
