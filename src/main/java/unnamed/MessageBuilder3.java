/*
 * Builder for SettingsMessage8 that only forwards its parent to AbstractBuilder.
 */
package unnamed;

public final class MessageBuilder3 extends AbstractBuilder<SettingsMessage8, MessageBuilder3> implements MessageLiteOrBuilder {
   public MessageBuilder3(BuilderParent parent) {
      super(parent);
   }
}
