/*
 * Builder-style wrapper over a message held in BaseHolder's instance field. Each of the four
 * setters first calls copyOnWrite and only then passes the value to the matching static
 * SettingsMessage setter, so the write goes to whatever instance copyOnWrite leaves in place.
 */
package unnamed;

public final class ListenerBinder extends BaseHolder implements SessionProvider {

    // Not meant to be used; always throws.
    public ListenerBinder() {
        super(null);
        throw null;
    }

    public final void setFirst(LiteralByteMessage value) {
        copyOnWrite();
        SettingsMessage.setFirst((SettingsMessage) instance, value);
    }

    public final void setSecond(LiteralByteMessage value) {
        copyOnWrite();
        SettingsMessage.setSecond((SettingsMessage) instance, value);
    }

    public final void setFourth(LiteralByteMessage value) {
        copyOnWrite();
        SettingsMessage.setFourth((SettingsMessage) instance, value);
    }

    public final void setThird(LiteralByteMessage value) {
        copyOnWrite();
        SettingsMessage.setThird((SettingsMessage) instance, value);
    }

    /**
     * Wraps an existing message; each setter casts it to SettingsMessage, so any other type fails
     * there.
     */
    public ListenerBinder(GeneratedMessageLite instance) {
        super(instance);
    }
}
