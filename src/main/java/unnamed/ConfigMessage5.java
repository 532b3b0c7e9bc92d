/*
 * Defines a lite message with a timestamp field that starts at -1 and two interval fields that
 * start at 1000. The message runtime reaches it through dynamicMethod. A shared default instance
 * is registered when the class loads, and one parser is created lazily and reused.
 */
package unnamed;

public final class ConfigMessage5 extends GeneratedMessageLite implements SessionProvider {
  public ConfigMessage5() {
    lastUpdateMillis_ = -1L;
    minIntervalMs_ = 1000;
    maxIntervalMs_ = 1000;
  }

  private int bitField0_;
  private long lastUpdateMillis_;
  private int minIntervalMs_;
  private int maxIntervalMs_;

  @Override
  public final Object dynamicMethod(int which, GeneratedMessageLite instance) {
    // The code is first mapped to an ordinal: 0 reports the message as initialized, 3 and 4 build
    // a fresh message or builder, and 5 and 6 return the shared default and parser.
    switch (Logger2.ordinal(which)) {
      case 0:
        return (byte) 1;
      case 1:
        throw null;
      case 2: {
        Object[] objects = new Object[6];
        objects[0] = "";
        objects[1] = "";
        objects[2] = "";
        objects[3] = FieldVerifiers.verifier;
        objects[4] = "";
        objects[5] = FieldVerifiers.verifier;
        return new ProtoMessageInfo(DEFAULT_INSTANCE, "", objects);
      }
      case 3:
        return new ConfigMessage5();
      case 4:
        return new ConfigMessage5Builder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        MessageParser parser = PARSER;
        if (parser == null) {
          synchronized(ConfigMessage5.class) {
            parser = PARSER;
            if (parser == null) {
              // Rechecked under the class lock so that callers racing here end up sharing one
              // parser; the volatile field lets the unlocked first check see it.
              PARSER = parser = new ReferenceLoader();
            }
          }
        }
        return parser;
      }
      default:
        throw null;
    }
  }

  private static final ConfigMessage5 DEFAULT_INSTANCE;
  static {
    ConfigMessage5 defaultInstance = new ConfigMessage5();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(ConfigMessage5.class, defaultInstance);
  }
  private static volatile MessageParser PARSER;
}
