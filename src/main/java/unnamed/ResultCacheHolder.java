package unnamed;

public final class ResultCacheHolder {
  /**
   * Volatile so readers see whole replaced pairs; it starts with a null key and value.
   */
  public static volatile Pair2<String, DeviceClassification.UiConfig> cache = new Pair2<>(null, null);
}
