/*
 * Holds one shared, fixed array of five integer attribute ids.
 */
package unnamed;

public final class AttributeIds2 {

    public static final int[] attributeIds = {16843071, 16843072, 2130969190, 2130969191, 2130969585};
}
