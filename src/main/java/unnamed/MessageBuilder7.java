package unnamed;

import com.google.crypto.tink.proto.OutputPrefixType;

public final class MessageBuilder7 extends BaseHolder implements SessionProvider {
    public MessageBuilder7() {
        super(null);
        throw null;
    }

    public final void setData(OutputPrefixType outputPrefixType) {
        copyOnWrite();
        SettingsMessage7.setStatus((SettingsMessage7) instance, outputPrefixType);
    }

    public final void setName(String str) {
        copyOnWrite();
        SettingsMessage7.setName((SettingsMessage7) instance, str);
    }

    public final void setSource(ByteMessage byteString) {
        copyOnWrite();
        SettingsMessage7.setPayload((SettingsMessage7) instance, byteString);
    }

    public MessageBuilder7(GeneratedMessageLite generatedMessage2) {
        super(generatedMessage2);
    }
}
