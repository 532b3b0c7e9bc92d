package unnamed;

/** Something that can be detached from what holds it. */
public interface DetachTarget {
    void detach();
}
