package unnamed;

public final class ConfigMessage3 extends BuilderParent<ConfigMessage3, MessageBuilder4> implements MessageLiteOrBuilder {
  private int bitField0_;
  private int n_;
  private int m_;
  private ProtoValue value_;
  private static final ConfigMessage3 DEFAULT_INSTANCE;

  @Override
  public final Object dynamicMethod(int method, BuilderParent other) {
    switch (method - 1) {
    case 0:
      return (byte) 1;
    case 2:
      return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", SwitchFallthrough.FIELD_VERIFIER, "", ""});
    case 3:
      return new ConfigMessage3();
    case 4:
      return new MessageBuilder4(DEFAULT_INSTANCE);
    case 5:
      return DEFAULT_INSTANCE;
    default:
      return null;
    }
  }

  static {
    DEFAULT_INSTANCE = new ConfigMessage3();
    BuilderParent.registerDefaultInstance(ConfigMessage3.class, DEFAULT_INSTANCE);
  }

  /**
   * The enum check that this message's info lists for its enum field. The code does not show which
   * numbers that enum holds, and nothing calls the check.
   */
  static final class SwitchFallthrough {
    static final SwitchFallthrough FIELD_VERIFIER = new SwitchFallthrough();
  }
}
