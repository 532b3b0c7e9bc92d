/*
 * A message type whose behaviour comes from dynamicMethod, dispatched on a method number. The
 * static block creates the single default instance and registers it with BuilderParent, so the
 * default, builder and message-info cases can all return or reference it.
 */
package unnamed;

public final class ProtoMessage8 extends BuilderParent<ProtoMessage8, ProtoMessage8Builder> implements MessageLiteOrBuilder {
   private static final ProtoMessage8 DEFAULT_INSTANCE;
   private int flagsA;
   private int flagsB;
   private int flagsC;
   private ProtoMessage3 nested;

   @Override
   public final Object dynamicMethod(int method, BuilderParent arg) {
      // The switch is on method - 1, so method 1 returns byte 1, and methods 3 to 6 return message
      // info, a new message, a new builder and the default instance; method 2 and any other value
      // return null.
      switch (method - 1) {
         case 0:
            return (byte)1;

         case 1:
         default:
            return null;

         case 2:
            Object[] values = new Object[]{"", "", "", ""};
            return new RawMessageInfo(DEFAULT_INSTANCE,
                    "",
                     values);

         case 3:
            return new ProtoMessage8();

         case 4:
            return new ProtoMessage8Builder(DEFAULT_INSTANCE);

         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   static {
      ProtoMessage8 instance = new ProtoMessage8();
      DEFAULT_INSTANCE = instance;
      BuilderParent.registerDefaultInstance(ProtoMessage8.class, instance);
   }
}
