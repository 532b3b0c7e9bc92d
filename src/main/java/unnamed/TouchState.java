package unnamed;

/**
 * What a D-pad list remembers across touch mode: the selection when touch mode began, so that
 * leaving touch mode can return to it.
 */
public final class TouchState {
    public boolean inTouchMode;
    public int selectedPosition = -1;
}
