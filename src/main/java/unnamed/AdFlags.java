package unnamed;

public final class AdFlags {

  public static final WireBuffer adKeyEnabledFlag;
  public static final WireBuffer adshieldInstrumentationFlag;
  /** The pattern an ad unit must match whole to be recorded in a CSI session (FlagKeys' flag). */
  public static final StringFlagParameter adUnitPattern = FlagKeys.AD_UNIT_ID_PATTERN;
  /** Whether UriCryptoHelper.toLongBundle puts its timings into the bundle (off, as the other on/off flags). */
  /** Whether a throwable caught on the ad handler's thread is reported (SafeHandler); off: reports go nowhere here. */
  public static final WireBuffer crashReportingEnabled = WireBuffer.ofBoolean("gads:crash_reporting_enabled", false);
  public static final BooleanFlagDefinition bundleTimings = new BooleanFlagDefinition(1, Boolean.FALSE, Boolean.FALSE, "gads:bundle_timings");

  static {
    adKeyEnabledFlag = WireBuffer.ofBoolean("gads:ad_key_enabled", true);
    adshieldInstrumentationFlag = WireBuffer.ofBoolean("gads:adshield:enable_adshield_instrumentation", false);
  }

}
