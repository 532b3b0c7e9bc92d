package unnamed;

/**
 * Where the list asks a drop handler for a view (ViewFinder): the adapter position wanted next and the direction code the layout moves in (1
 * towards the start, 2 towards the end; CreativeTypeHelper.signOf gives its sign). ViewFinder moves position to the holder it hands out.
 */
public class DragItem {
    public int position;
    public int direction;
}
