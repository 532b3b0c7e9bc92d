package unnamed;

public final class VersionConstants {
   public static final Extensions2 DEFAULT_VERSION;

   static {
      Extensions2 node = new Extensions2("");
      node = new Extensions2(node, "1");
      node = new Extensions2(node, "5");
      DEFAULT_VERSION = new Extensions2(node, "1");
   }
}
