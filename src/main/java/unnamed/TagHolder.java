package unnamed;

/** Something that carries a debug tag. */
public class TagHolder {
    public final String tag;

    public TagHolder(String tag) {
        this.tag = tag;
    }
}
