/*
 * Protobuf lite message with four int fields. Its default instance is built and registered when
 * the class loads, so the runtime can look it up by class.
 */
package unnamed;

public final class ProtoMessage3 extends BuilderParent<ProtoMessage3, MessageBuilder> implements MessageLiteOrBuilder {
   private static final ProtoMessage3 DEFAULT_INSTANCE;
   private int fieldOne;
   private int fieldTwo;
   private int fieldThree;
   private int fieldFour;

   @Override
   public final Object dynamicMethod(int methodToInvoke, BuilderParent parent) {
      // The switch works on the code minus 1. Case 0 returns 1 as a byte, and case 1 has no
      // branch, so like any unlisted code it returns null.
      switch (methodToInvoke - 1) {
      case 0:
         return (byte) 1;
      case 2:
         Object[] objects = {"", "", FieldVerifiers.verifier, "", ""};
         return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new ProtoMessage3();
      case 4:
         return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      default:
         return null;
      }
   }

   static {
      // The instance must exist before registration, and dynamicMethod uses it for cases 4 and 5.
      ProtoMessage3 instance = new ProtoMessage3();
      DEFAULT_INSTANCE = instance;
      registerDefaultInstance(ProtoMessage3.class, DEFAULT_INSTANCE);
   }
}
