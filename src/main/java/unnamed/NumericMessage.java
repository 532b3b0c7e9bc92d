/*
 * Message class with two int and four double fields and one registered default instance.
 * dynamicMethod answers runtime requests by number: 1 gives the byte 1, 3 the field layout info, 4
 * a new empty message, 5 a builder and 6 the default instance. Any other number, including 2,
 * gives null.
 */
package unnamed;

public final class NumericMessage extends BuilderParent<NumericMessage, ProtoMessageBuilder> implements MessageLiteOrBuilder {
   private static final NumericMessage DEFAULT_INSTANCE = new NumericMessage();
   // Fields are read and written reflectively by the message runtime.
   private int zze;
   private int zzf;
   private double zzg;
   private double zzh;
   private double zzi;
   private double zzj;

   static {
      // Registration runs at class load, so the runtime can find the default instance before any
      // message is built.
      BuilderParent.registerDefaultInstance(NumericMessage.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dynamicMethod(int method, BuilderParent other) {
      int index = method - 1;
      if (index != 0) {
         if (index != 2) {
            if (index != 3) {
               if (index != 4) {
                  if (index != 5) {
                     return null;
                  }
                  return DEFAULT_INSTANCE;
               }
               return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            }
            return new NumericMessage();
         }
         Object[] fields = {"", "", "", "", "", ""};
         NumericMessage defaultInstance = DEFAULT_INSTANCE;
         return new RawMessageInfo(defaultInstance, "", fields);
      }
      return (byte) 1;
   }
}
