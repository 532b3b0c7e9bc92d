package unnamed;

public final class AdFlags {

  public static final WireBuffer adKeyEnabledFlag;
  public static final WireBuffer adshieldInstrumentationFlag;

  static {
    adKeyEnabledFlag = WireBuffer.ofBoolean("gads:ad_key_enabled", true);
    adshieldInstrumentationFlag = WireBuffer.ofBoolean("gads:adshield:enable_adshield_instrumentation", false);
  }

}
