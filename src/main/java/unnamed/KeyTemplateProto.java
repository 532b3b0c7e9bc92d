package unnamed;

import com.google.crypto.tink.proto.OutputPrefixType;

public final class KeyTemplateProto extends GeneratedMessageLite implements SessionProvider {

   private int statusCode;
   private String name;
   private ByteMessage payload;
   private static final KeyTemplateProto defaultInstance;
   private static volatile MessageParser parser;

   public static MessageBuilder7 newBuilder() {
      return (MessageBuilder7) KeyTemplateProto.defaultInstance.createBuilder();
   }

   public KeyTemplateProto() {
      this.name = "";
      this.payload = ByteMessage.EMPTY;
   }

   public final OutputPrefixType getStatus() {
      OutputPrefixType result = OutputPrefixType.forNumber(this.statusCode);
      return result == null ? OutputPrefixType.UNRECOGNIZED : result;
   }

   public static KeyTemplateProto getDefaultInstance() {
      return defaultInstance;
   }

   public static MessageBuilder7 newBuilder(KeyTemplateProto prototype) {
      BaseHolder builder = KeyTemplateProto.defaultInstance.createBuilder();
      if (!builder.defaultInstance.equals(prototype)) {
         builder.copyOnWrite();
         GeneratedMessageLite instance = builder.instance;
         ParserHelper.INSTANCE.getSchema(instance.getClass()).mergeFrom(instance, prototype);
      }
      return (MessageBuilder7) builder;
   }

   public static KeyTemplateProto parseFrom(byte[] data, ConfigRegistry extensionRegistry) throws InvalidProtocolBufferException {
      GeneratedMessageLite message = GeneratedMessageLite.parsePartialFrom(defaultInstance, data, data.length, extensionRegistry);
      GeneratedMessageLite.checkInitialized(message);
      return (KeyTemplateProto) message;
   }

   public static void setStatus(KeyTemplateProto message, OutputPrefixType value) {
      message.statusCode = value.getNumber();
   }

   public static void setName(KeyTemplateProto message, String value) {
      value.getClass();
      message.name = value;
   }

   public static void setPayload(KeyTemplateProto message, ByteMessage value) {
      value.getClass();
      message.payload = value;
   }

   public final ByteMessage getPayload() {
      return payload;
   }

   public final String getName() {
      return name;
   }

   @Override
   public final Object dynamicMethod(int method, GeneratedMessageLite arg) {
      switch (Logger2.ordinal(method)) {
      case 0:
         return (byte)1;
      case 2: {
         // Tink's KeyTemplate (tink.proto): type_url = 1 (string), value = 2 (bytes), output_prefix_type = 3 (enum).
         Object[] fields = new Object[]{"name", "payload", "statusCode"};
         return new ProtoMessageInfo(defaultInstance, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\n\u0003\f", fields);
      }
      case 3:
         return new KeyTemplateProto();
      case 4:
         return new MessageBuilder7(defaultInstance);
      case 5:
         return defaultInstance;
      case 6:
         MessageParser localParser = parser;
         if (localParser == null) {
            synchronized(KeyTemplateProto.class) {
               localParser = parser;
               if (localParser == null) {
                  localParser = new ReferenceLoader();
                  parser = localParser;
               }
            }
         }

         return localParser;
      default:
         throw null;
      }
   }

   static {
      KeyTemplateProto defaultProto = new KeyTemplateProto();
      defaultInstance = defaultProto;
      GeneratedMessageLite.registerDefaultInstance(KeyTemplateProto.class, defaultProto);
   }
}
