package unnamed;

public final class ProtoBuilder3 extends BaseHolder<SettingsProtoA, ProtoBuilder3> implements SessionProvider {

    public ProtoBuilder3(SettingsProtoA generatedMessage2) {
        super(generatedMessage2);
    }
}
