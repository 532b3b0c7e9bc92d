package unnamed;

/**
 * Where the list asks a drop handler for a view (ViewFinder, whose first-commit lines call it
 * ItemTarget): the adapter position wanted next and the direction the layout moves in (negative
 * towards the start, positive towards the end). ViewFinder moves position to the holder it hands out.
 */
public class DragItem {
    public int position;
    public int direction;
}
