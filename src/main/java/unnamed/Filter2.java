package unnamed;

/** Tells which int keys pass. */
public interface Filter2 {
    boolean accepts(int key);
}
