package unnamed;

/** Marks the object that a multi-kind class is made for; the class keeps no reference to it. */
public interface KindToken {
}
