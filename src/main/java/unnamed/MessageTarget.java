/*
 * Receives a message by numeric type with a payload; may throw ResultException.
 */
package unnamed;

public interface MessageTarget {
    void handleMessage(int type, Object payload) throws ResultException;
}
