/*
 * Protobuf-lite message with three optional parts (kind, options, config), whose presence is
 * tracked in bitField0. Static setters write a field and set its bit. dynamicMethod answers the
 * runtime's requests for instances, builders, message info and the parser. A single default
 * instance is built and registered when the class loads, and builders start from it.
 */
package unnamed;

public final class ConfigMessage8 extends GeneratedMessageLite<ConfigMessage8, ConfigMessage8.Builder> implements SessionProvider {

  /**
   * Presence bits: 1 for kind, 2 for config, 4 for options.
   */
  private int bitField0;
  private static final ConfigMessage8 DEFAULT_INSTANCE;
  public static final int KIND_ONE = 1;
  public static final int KIND_TWO = 2;
  public static final int KIND_THREE = 3;
  private int kind;
  private ProtoOptions options;
  private ProtoSettings4 config;
  private static volatile MessageParser<ConfigMessage8> PARSER;

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static void setOptions(ConfigMessage8 message, ProtoOptions protoOptions) {
    // getClass() is called only so that a null message throws a NullPointerException here.
    message.getClass();
    message.options = protoOptions;
    message.bitField0 |= 4;
  }

  public static void setKind(ConfigMessage8 configMessage7) {
    configMessage7.getClass();
    configMessage7.kind = Logger2.kindOf(2);
    configMessage7.bitField0 |= 1;
  }

  public static void setConfig(ConfigMessage8 configMessage7, ProtoSettings4 protoSettings5) {
    configMessage7.getClass();
    // Both the message and the value must be non-null, since getClass() throws on null.
    protoSettings5.getClass();
    configMessage7.config = protoSettings5;
    configMessage7.bitField0 |= 2;
  }

  public static ConfigMessage8 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessage) {
    // Results by kind: 0 gives 1 as a byte, 2 the message info, 3 a new empty message, 4 a new
    // builder, 5 the default instance and 6 the shared parser. Any other kind throws a
    // NullPointerException through throw null.
    switch (Logger2.kindOf(i)) {
      case 0:
        return (byte) 1;
      case 2:
        return new ProtoMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ValidityCheck.zeroInstance, "", ""});
      case 3:
        return new ConfigMessage8();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        MessageParser<ConfigMessage8> parser = PARSER;
        // Double-checked locking on the volatile PARSER, so racing threads create only one parser.
        if (parser == null) {
          synchronized (ConfigMessage8.class) {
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

  static {
    ConfigMessage8 configMessage7 = new ConfigMessage8();
    DEFAULT_INSTANCE = configMessage7;
    GeneratedMessageLite.registerDefaultInstance(ConfigMessage8.class, configMessage7);
  }

  /** The message's builder, as the other lite messages' builders are made (ConfigBuilder3). */
  public static final class Builder extends BaseHolder<ConfigMessage8, Builder> implements SessionProvider {
    public Builder() {
      super(ConfigMessage8.getDefaultInstance());
    }
  }
}
