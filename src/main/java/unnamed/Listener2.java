package unnamed;

/**
 * What a ValueWriter hands each value to: the element it belongs to, the value, the placeholder
 * it stands for and whether it is dynamic. Nothing in the tree implements it yet.
 */
public interface Listener2 {
    void write(String element, String value, String placeholder, boolean dynamic);
}
