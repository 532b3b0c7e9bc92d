/*
 * A SerialBase built with argument 1 and shared as the INSTANCE singleton.
 */
package unnamed;

public final class EmptyBuffer extends SerialBase {
    public static final EmptyBuffer INSTANCE = new EmptyBuffer(1);

    public EmptyBuffer(int i) {
        super(i);
    }
}
