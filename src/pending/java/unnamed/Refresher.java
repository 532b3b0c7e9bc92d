package unnamed;

/** Something that reloads the data it shows when asked (DispatchTask4 kind 18). */
public interface Refresher {
    void updateData();
}
