/*
 * Builder for KeyTemplateProto. Each setter first calls copyOnWrite and then writes through a
 * static KeyTemplateProto setter: setData writes the output prefix type, setName writes the name,
 * and setSource writes the byte payload.
 */
package unnamed;

import com.google.crypto.tink.proto.OutputPrefixType;

public final class MessageBuilder7 extends BaseHolder implements SessionProvider {
    public MessageBuilder7() {
        super(null);
        throw null;
    }

    public final void setData(OutputPrefixType outputPrefixType) {
        copyOnWrite();
        KeyTemplateProto.setStatus((KeyTemplateProto) instance, outputPrefixType);
    }

    public final void setName(String str) {
        copyOnWrite();
        KeyTemplateProto.setName((KeyTemplateProto) instance, str);
    }

    public final void setSource(ByteMessage byteString) {
        copyOnWrite();
        KeyTemplateProto.setPayload((KeyTemplateProto) instance, byteString);
    }

    public MessageBuilder7(GeneratedMessageLite generatedMessage2) {
        super(generatedMessage2);
    }
}
