/*
 * Protocol-buffer-lite message carrying a byte payload and an int revision, with static entry
 * points for building, parsing from bytes and getting the parser, all routed through a default
 * instance registered in the static block.
 */
package unnamed;

public final class RequestMetadata extends GeneratedMessageLite implements SessionProvider {
  private static final RequestMetadata DEFAULT_INSTANCE;
  private static volatile MessageParser parser;
  private ByteMessage payload;
  private int revision = 0;

  public RequestMetadata() {
    // The payload starts as ByteMessage.EMPTY rather than null, so getPayload returns a value on a
    // new message.
    this.payload = ByteMessage.EMPTY;
  }

  public static RequestMetadataBuilder newBuilder() {
    return (RequestMetadataBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static RequestMetadata parseFrom(ByteMessage bytes, ConfigRegistry registry) throws InvalidProtocolBufferException {
    // Parsing uses the default instance as the prototype; malformed bytes raise
    // InvalidProtocolBufferException.
    return GeneratedMessageLite.parseMessage(DEFAULT_INSTANCE, bytes, registry);
  }

  public static MessageParser getParser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static void setPayload(RequestMetadata requestMetadata, LiteralByteMessage payload) {
    requestMetadata.payload = payload;
  }

  public final int getRevision() {
    return this.revision;
  }

  public final ByteMessage getPayload() {
    return this.payload;
  }

  @Override
  public final Object dynamicMethod(int x, GeneratedMessageLite generatedMessage2) {
    // Same ordinal scheme as DeviceInfo, except that case 4 builds a RequestMetadataBuilder around
    // the default instance; the parser is likewise created once under the class lock.
    int u = KeyFormatUtils.toOrdinal(x);

    switch (u) {
      case 0:
        return (byte) 1;
      case 1:
      default:
        throw null;
      case 2:
        Object[] objArr = {"", ""};
        RequestMetadata instance = DEFAULT_INSTANCE;
        return new ProtoMessageInfo(instance, "", objArr);
      case 3:
        return new RequestMetadata();
      case 4:
        return new RequestMetadataBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        MessageParser result = parser;
        if (result == null) {
          synchronized (RequestMetadata.class) {
            result = parser;
            if (result == null) {
              result = new ReferenceLoader();
              parser = result;
            }
          }
        }
        return result;
    }
  }

  static {
    RequestMetadata instance = new RequestMetadata();
    DEFAULT_INSTANCE = instance;
    GeneratedMessageLite.registerDefaultInstance(RequestMetadata.class, instance);
  }
}
