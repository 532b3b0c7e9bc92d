/*
 * Keeps the given network settings, builds a HomeCategoryCache from the rate limiter, and joins
 * that cache with the settings' scheduler in a ParcelableForwarder.
 */
package unnamed;

public final class PresenterHolder {
  public final NetworkSettings networkSettings;
  public final HomeCategoryCache categoryCache;
  public final ParcelableForwarder forwarder;

  public PresenterHolder(NetworkSettings networkSettings, RateLimiter factory) {
    this.networkSettings = networkSettings;
    categoryCache = new HomeCategoryCache(factory);
    TaskScheduler scheduler = networkSettings.scheduler;
    forwarder =
        new ParcelableForwarder(
            categoryCache, scheduler);
  }
}
