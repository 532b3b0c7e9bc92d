/*
 * Message class built on GeneratedMessageLite: dynamicMethod maps its argument through
 * Logger2.methodIndex and answers with the shared parser, the default instance, a builder, a new
 * instance, the message-info descriptor or Byte 1, and throws for any other index.
 */
package unnamed;

public final class ProtoMessage20 extends GeneratedMessageLite implements SessionProvider {
  private static final ProtoMessage20 DEFAULT_INSTANCE = new ProtoMessage20();
  
  private static volatile MessageParser PARSER;
  
  // Field names are resolved reflectively from the message schema.
  private int zzc;
  
  private int zzd;
  
  private long zze;
  
  private ByteMessage zzf = ByteMessage.EMPTY;
  
  static {
    // Static initializers run in textual order, so DEFAULT_INSTANCE is already set when it is
    // registered.
    GeneratedMessageLite.registerDefaultInstance(ProtoMessage20.class, DEFAULT_INSTANCE);
  }
  
  @Override
  public final Object dynamicMethod(int paramInt, GeneratedMessageLite paramMessage) {
    switch (Logger2.methodIndex(paramInt)) {
      default:
        throw null;
      case 6:
        MessageParser parser = PARSER;
        if (parser == null)
          synchronized (ProtoMessage20.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new ReferenceLoader();
              PARSER = parser;
            } 
          }  
        return parser;
      case 5:
        return DEFAULT_INSTANCE;
      case 4:
        return new BaseHolder(DEFAULT_INSTANCE);
      case 3:
        return new ProtoMessage20();
      case 2:
        return new ProtoMessageInfo(DEFAULT_INSTANCE, "", new Object[] { "", "", ValidityCheck.oneInstance, "", "" });
      case 0:
        break;
    } 
    return Byte.valueOf((byte)1);
  }
}
