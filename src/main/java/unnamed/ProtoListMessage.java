/*
 * A message type with two lists of DataMessage and three int fields. Its single d method acts on a
 * method code. Code 1 gives byte 1, 3 gives a RawMessageInfo built from the default instance and a
 * field table, 4 a new instance, 5 a Builder, 6 the default instance, and any other code null.
 */
package unnamed;

public final class ProtoListMessage extends v8a<ProtoListMessage, Builder> implements nba {
   private int flagBits;
   private int count;
   private int stateValue;
   private ExtendedList<DataMessage> extraItems;
   private ExtendedList<DataMessage> items;
   private static final ProtoListMessage DEFAULT_INSTANCE = new ProtoListMessage();

   @Override
   public final Object d(int method, v8a other) {
      // Subtracting one maps code 1 to case 0. Code 2 falls to the default and returns null.
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 2:
         Object[] objects = new Object[]{"", "", FieldVerifiers.verifier, "", DataMessage.class, "", DataMessage.class, ""};
         ProtoListMessage defaultInstance = DEFAULT_INSTANCE;
         return new RawMessageInfo(defaultInstance, "", objects);
      case 3:
         return new ProtoListMessage();
      case 4:
         return new Builder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      default:
         return null;
      }
   }

   public ProtoListMessage() {
      // Both lists start as the same shared empty list instance.
      this.items = (ExtendedList<DataMessage>) (ExtendedList) ObjectArrayList.EMPTY_LIST;
      this.extraItems = this.items;
   }

   static {
      // Passes the class and its default instance to v8a.c when the class loads.
      v8a.c(ProtoListMessage.class, DEFAULT_INSTANCE);
   }
}
