package unnamed;

public final class HmacKeyFormat extends GeneratedMessageLite implements SessionProvider {
   private int bitField;
   private int count;
   private HashSettings settings;
   private static final HmacKeyFormat DEFAULT_INSTANCE;
   private static volatile MessageParser PARSER;
   private int version;

   static {
      HmacKeyFormat defaultInstance = new HmacKeyFormat();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(HmacKeyFormat.class, defaultInstance);
   }

   public static FallbackLiteMessage newBuilder() {
      return (FallbackLiteMessage) DEFAULT_INSTANCE.createBuilder();
   }

   public static HmacKeyFormat getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static HmacKeyFormat parseFrom(ByteMessage input, ConfigRegistry registry) throws InvalidProtocolBufferException {
      HmacKeyFormat defaultInstance = DEFAULT_INSTANCE;
      return GeneratedMessageLite.parseMessage(defaultInstance, input, registry);
   }

   public static void setVersion(HmacKeyFormat message, int version) {
      message.version = version;
   }

   public static void setSettings(HmacKeyFormat message, HashSettings settings) {
      message.settings = settings;
      message.bitField |= 1;
   }

   public final int getVersion() {
      return this.version;
   }

   public final int getCount() {
      return this.count;
   }

   public final HashSettings getSettings() {
      HashSettings settings = this.settings;
      if (settings == null) {
         settings = HashSettings.getDefaultInstance();
      }

      return settings;
   }

   @Override
   public final Object dynamicMethod(int method, GeneratedMessageLite argument) {
      int index = Logger2.toIndex(method);
      switch (index) {
         case 0:
            return (byte) 1;
         case 2:
            // Tink's HmacKeyFormat (hmac.proto): params = 1, key_size = 2, version = 3; the info string is the one protoc's lite generator gives.
            Object[] objects = new Object[]{"bitField", "settings", "count", "version"};
            HmacKeyFormat defaultInstance = DEFAULT_INSTANCE;
            return new ProtoMessageInfo(defaultInstance, "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u000b\u0003\u000b", objects);
         case 3:
            return new HmacKeyFormat();
         case 4:
            return new FallbackLiteMessage(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            MessageParser parser = PARSER;
            if (parser == null) {
               synchronized (HmacKeyFormat.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new ReferenceLoader();
                     PARSER = parser;
                  }
               }
            }

            return parser;
         default:
            throw null;
      }
   }
}
