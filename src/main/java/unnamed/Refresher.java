package unnamed;

/** Something that reloads the data it shows when asked (DispatchTask4 kind 18; ActionFunction2 calls it refresh). */
public interface Refresher {
    void updateData();

    default void refresh() {
        updateData();
    }
}
