package unnamed;

public final class ListenerBinder extends BaseHolder implements SessionProvider {

    // Not meant to be used; always throws.
    public ListenerBinder() {
        // The super call has to come first even though the body throws.
        super(null);
        throw null;
    }

    public final void setFirst(SettingValue value) {
        // Every setter checks mutability first, so no field of the message is written while it is
        // frozen.
        checkMutable();
        SettingsMessage.setFirst((SettingsMessage) message, value);
    }

    public final void setSecond(SettingValue value) {
        checkMutable();
        SettingsMessage.setSecond((SettingsMessage) message, value);
    }

    public final void setFourth(SettingValue value) {
        checkMutable();
        SettingsMessage.setFourth((SettingsMessage) message, value);
    }

    public final void setThird(SettingValue value) {
        checkMutable();
        SettingsMessage.setThird((SettingsMessage) message, value);
    }

    public ListenerBinder(BaseMessage instance) {
        super(instance);
    }
}
