package unnamed;

/**
 * What a ValueWriter hands each value to: the element it belongs to, the value, the placeholder
 * it stands for and whether it is dynamic. A listener that takes no interest in the values
 * (NoOpListener3) lets them pass.
 */
public interface Listener2 {
    default void write(String element, String value, String placeholder, boolean dynamic) {
    }
}
