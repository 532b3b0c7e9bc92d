/*
 * Holds a host, path and scheme, and builds a new AdSlotConfig from them on each get, so separate
 * calls return separate objects.
 */
package unnamed;

public final class ConfigSnapshot implements ComponentProvider2 {
   public final String host;
   public final String path;
   public final String scheme;

   public ConfigSnapshot(String host, String path, String scheme) {
      this.host = host;
      this.path = path;
      this.scheme = scheme;
   }

   @Override
   public final AdSlotController get() {
      String path = this.path;
      String scheme = this.scheme;
      String host = this.host;
      return new AdSlotConfig(host, path, scheme);
   }
}
