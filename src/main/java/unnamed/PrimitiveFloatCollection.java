package unnamed;

/**
 * A repeated float field's list (FloatArrayList): a protocol buffer list of floats.
 */
public interface PrimitiveFloatCollection extends ExtendedList {
}
