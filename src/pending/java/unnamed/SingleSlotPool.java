/*
 * One shared instance built with 1; the subclass adds nothing to SerialBase.
 */
package unnamed;

public final class SingleSlotPool extends SerialBase {

    public static final SingleSlotPool INSTANCE = new SingleSlotPool(1);

    public SingleSlotPool(int i) {
        super(i);
    }
}
