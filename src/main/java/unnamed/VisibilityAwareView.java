package unnamed;

/** A view that reacts to its window's visibility (View.VISIBLE, INVISIBLE or GONE). */
public interface VisibilityAwareView {
    void onWindowVisibilityChanged(int visibility);
}
