/*
 * Typed BaseHolder for ProtoMessage19 that passes its constructor argument straight to the base
 * class.
 */
package unnamed;

public final class MessageBuilder6 extends BaseHolder<ProtoMessage19, MessageBuilder6>
        implements SessionProvider {

    public MessageBuilder6(ProtoMessage19 id) {
        super(id);
    }
}
