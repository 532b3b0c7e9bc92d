/*
 * Holds one shared volatile pair that starts with both sides null.
 */
package unnamed;

public final class ResultCacheHolder {
  public static volatile KotlinPair<String, DeviceClassification.UiConfig> cache = new KotlinPair<>(null, null);
}
