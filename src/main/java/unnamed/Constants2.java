/*
 * Holds DEFAULT_VALUE, set to 0 in a static initializer that also reads ImmutableList,
 * RegularArrayList and ExoPlayer's Util, so loading this class initializes those as well.
 */
package unnamed;

public final class Constants2 {

    static {
        DEFAULT_VALUE = 0;
        ImmutableListIterator empty = ImmutableList.EMPTY;
        ImmutableList.copyOf(RegularArrayList.EMPTY2);
        int i = com.google.android.exoplayer2.util.Util.SDK_INT;
        Integer.toString(0, 36);
        Integer.toString(1, 36);
    }

    public static final int DEFAULT_VALUE;
}
