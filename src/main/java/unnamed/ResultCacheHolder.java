package unnamed;

public final class ResultCacheHolder {
  /**
   * Volatile so readers see whole replaced pairs; it starts with a null key and value.
   */
  public static volatile Pair2<String, DeviceType2.UiConfig> cache = new Pair2<>(null, null);
}
