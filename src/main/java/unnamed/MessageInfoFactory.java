package unnamed;

/** Gives the schema description of message classes it supports. */
public interface MessageInfoFactory {
    /** Whether this factory describes messages of the class. */
    boolean isMessageType(Class cls);

    /** The schema description of the message class; an unsupported class throws. */
    MessageInfo messageInfoFor(Class cls);
}
