/*
 * Turns a dimension into an int: a pixel dimension gives its own value, and any other gives a
 * sentinel picked by the scale type's ordinal.
 */
package unnamed;

public final class ResolvedIntMapper {
    public static final int resolve(Dimension dimension, ScaleType scale) {
        if (dimension instanceof Dimension.Pixels) {
            return ((Dimension.Pixels) dimension).value;
        }
        // Ordinal 0 gives Integer.MIN_VALUE and ordinal 1 gives Integer.MAX_VALUE. Any other
        // ordinal calls CreativeTypeHelper.throwUnsupported, and 0 is returned only if that call
        // returns.
        int ordinal = scale.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                return Integer.MAX_VALUE;
            }
            CreativeTypeHelper.throwUnsupported();
            return 0;
        }
        return Integer.MIN_VALUE;
    }
}
