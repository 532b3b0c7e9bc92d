/*
 * A BaseHolder wrapping a message, also typed as a SessionProvider.
 */
package unnamed;

public final class ProtoBuilder2 extends BaseHolder implements SessionProvider {
   public ProtoBuilder2(GeneratedMessageLite message) {
      super(message);
   }
}
