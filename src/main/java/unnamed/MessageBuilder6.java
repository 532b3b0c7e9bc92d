package unnamed;

public final class MessageBuilder6 extends BaseHolder<ProtoMessage19, MessageBuilder6>
        implements SessionProvider {

<<<<<<< HEAD:src/main/java/unnamed/MessageBuilder6.java
    public MessageBuilder6(GeneratedMessage2 id) {
        super((ProtoMessage19) id);
=======
    public MessageBuilder6(ProtoMessage19 id) {
        super(id);
>>>>>>> part/libraries:src/pending/java/unnamed/MessageBuilder6.java
    }
}
