/*
 * Declares a one-method interface whose implementations return an int value.
 */
package unnamed;

public interface IntProvider {
    int getValue();
}
