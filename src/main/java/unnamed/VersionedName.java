/*
 * Holds a name with major and minor version numbers; the code and time arguments are not stored.
 */
package unnamed;

public final class VersionedName {
   public final String name;
   public final int majorVersion;
   public final int minorVersion;

   public VersionedName(int majorVersion, int minorVersion, int code, long time, String name) {
      this.name = name;
      this.majorVersion = majorVersion;
      this.minorVersion = minorVersion;
   }
}
