package unnamed;

/**
 * A screen that keeps its place across a rebuild of its view: saveState records the focused entry
 * and positions before the view goes, restoreFocus puts the focus back (true when it took it).
 */
public interface RestorableScreen {
    void saveState();

    boolean restoreFocus();
}
