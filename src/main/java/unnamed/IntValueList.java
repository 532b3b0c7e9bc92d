package unnamed;

/**
 * A repeated int field's list (IntValueArrayList): a protocol buffer list of ints, as
 * PrimitiveFloatCollection is for floats.
 */
public interface IntValueList extends ExtendedList {
}
