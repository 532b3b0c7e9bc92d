/*
 * Holds a single attribute id in an int array.
 */
package unnamed;

public final class ThemeAttrIds {
    public static final int[] themeAttrs = {2130969784};
}
