/*
 * Builder seeded with the LiteMessage default instance through its base holder.
 */
package unnamed;

public final class LiteMessageBuilder extends BaseHolder<LiteMessage, LiteMessageBuilder> implements SessionProvider {
   public LiteMessageBuilder() {
      super(LiteMessage.getDefaultInstance());
   }
}
