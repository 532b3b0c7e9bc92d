/*
 * Exception subclass of BaseException that only passes its message to the superclass.
 */
package unnamed;

public final class MessageException3 extends BaseException {
    public MessageException3(String msg) {
        super(msg);
    }
}
