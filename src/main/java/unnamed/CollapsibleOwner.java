package unnamed;

/** Something that can be expanded or collapsed. */
public interface CollapsibleOwner {
    void setExpanded(boolean expanded);
}
