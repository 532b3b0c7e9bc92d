package unnamed;

/** What the runtime knows of a message type before it builds the type's schema. */
public interface MessageInfo {
    /** 1 for a proto2 message (with extensions and required fields), 2 for proto3. */
    int getSyntax();

    /** Whether the message is written in the message-set wire format. */
    boolean isMessageSet();

    Object getDefaultInstance();
}
