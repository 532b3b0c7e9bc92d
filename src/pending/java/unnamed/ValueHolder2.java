/*
 * Subclass that passes all four constructor arguments straight to EmojiInputHelper.
 */
package unnamed;

public final class ValueHolder2 extends EmojiInputHelper {
    public ValueHolder2(Object obj, Object obj2, int i, boolean z) {
        super(obj, obj2, i, z);
    }
}
