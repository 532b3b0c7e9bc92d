/*
 * Abstract base for generated message types, parameterised by the message type and its builder,
 * carrying an unknownFields set.
 */
package unnamed;

public abstract class GeneratedMessage3<MessageType extends GeneratedMessage3<MessageType, BuilderType>, BuilderType>
        extends BuilderParent<MessageType, BuilderType> implements MessageLiteOrBuilder {
    protected ExtensionSet unknownFields;

    public GeneratedMessage3() {
        int marker = ExtensionSet.initMarker;
        throw null;
    }
}
