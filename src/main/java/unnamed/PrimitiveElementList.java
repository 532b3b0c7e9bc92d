package unnamed;

/**
 * A repeated bool field's list (BooleanArrayList): a protocol buffer list of booleans.
 */
public interface PrimitiveElementList extends ExtendedList {
}
