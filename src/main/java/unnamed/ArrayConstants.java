/*
 * Holds one shared empty int array, reusable wherever a zero-length int[] is needed.
 */
package unnamed;

public final class ArrayConstants {
   public static final int[] EMPTY_INTS = new int[0];
}
