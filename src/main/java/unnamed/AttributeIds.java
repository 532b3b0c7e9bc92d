/*
 * Holds six fixed int arrays of ids; C and E are empty, D repeats two values from B, and A and F
 * share their first value.
 */
package unnamed;

public final class AttributeIds {
    public static final int[] attributeIdsA = {16843173, 16843551, 16844359, 2130968633, 2130969396};
    public static final int[] attributeIdsB = {2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258};
    public static final int[] attributeIdsC = new int[0];
    public static final int[] attributeIdsD = {2130969257, 2130969258, 2130969260};
    public static final int[] attributeIdsE = new int[0];
    public static final int[] attributeIdsF = {16843173, 16844052};
}
