package unnamed;

public final class MessageException2 extends BaseMessageException {
    /**
     * Only a message is passed on; no cause is attached here.
     */
    public MessageException2(String str) {
        super(str);
    }
}
