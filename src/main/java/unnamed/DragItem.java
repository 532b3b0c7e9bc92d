package unnamed;

/** The item being dragged, that a drop handler is asked about. */
public interface DragItem {
}
