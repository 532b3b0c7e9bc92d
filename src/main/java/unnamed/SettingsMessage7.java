package unnamed;

import com.google.crypto.tink.proto.OutputPrefixType;

public final class SettingsMessage7 extends GeneratedMessageLite implements SessionProvider {

   private int statusCode;
   private String name;
   private ByteMessage payload;
   private static final SettingsMessage7 defaultInstance;
   private static volatile MessageParser parser;

   public static MessageBuilder7 newBuilder() {
      return (MessageBuilder7) SettingsMessage7.defaultInstance.createBuilder();
   }

   public SettingsMessage7() {
      this.name = "";
      this.payload = ByteMessage.EMPTY;
   }

   public final OutputPrefixType getStatus() {
      OutputPrefixType result = OutputPrefixType.forNumber(this.statusCode);
      return result == null ? OutputPrefixType.UNRECOGNIZED : result;
   }

   public static SettingsMessage7 getDefaultInstance() {
      return defaultInstance;
   }

   public static MessageBuilder7 newBuilder(SettingsMessage7 prototype) {
      BaseHolder builder = SettingsMessage7.defaultInstance.createBuilder();
      if (!builder.defaultInstance.equals(prototype)) {
         builder.copyOnWrite();
         GeneratedMessageLite instance = builder.instance;
         ParserHelper.INSTANCE.getSchema(instance.getClass()).mergeFrom(instance, prototype);
      }
      return (MessageBuilder7) builder;
   }

   public static SettingsMessage7 parseFrom(byte[] data, ConfigRegistry extensionRegistry) throws InvalidProtocolBufferException {
      GeneratedMessageLite message = GeneratedMessageLite.parsePartialFrom(defaultInstance, data, data.length, extensionRegistry);
      GeneratedMessageLite.checkInitialized(message);
      return (SettingsMessage7) message;
   }

   public static void setStatus(SettingsMessage7 message, OutputPrefixType value) {
      message.statusCode = value.getNumber();
   }

   public static void setName(SettingsMessage7 message, String value) {
      value.getClass();
      message.name = value;
   }

   public static void setPayload(SettingsMessage7 message, ByteMessage value) {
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
         return new SettingsMessage7();
      case 4:
         return new MessageBuilder7(defaultInstance);
      case 5:
         return defaultInstance;
      case 6:
         MessageParser localParser = parser;
         if (localParser == null) {
            synchronized(SettingsMessage7.class) {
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
      SettingsMessage7 defaultProto = new SettingsMessage7();
      defaultInstance = defaultProto;
      GeneratedMessageLite.registerDefaultInstance(SettingsMessage7.class, defaultProto);
   }
}
