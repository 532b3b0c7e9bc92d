/*
 * Wraps a MessageSettings in BaseHolder, handing the starting message to the superclass unchanged.
 */
package unnamed;

public final class MessageSettingsBuilder extends BaseHolder<MessageSettings, MessageSettingsBuilder> implements SessionProvider {
    public MessageSettingsBuilder(MessageSettings generatedMessage2) {
        super(generatedMessage2);
    }
}
