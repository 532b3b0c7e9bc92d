/*
 * Passes two objects to the RequestCallback constructor and adds no behaviour of its own.
 */
package unnamed;

public final class ObjectPair extends RequestCallback {
    public ObjectPair(Object o, Object o2) {
        super(o, o2);
    }
}
