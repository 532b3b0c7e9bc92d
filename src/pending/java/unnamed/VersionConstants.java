package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public final class VersionConstants {
   public static final ASN1ObjectIdentifier DEFAULT_VERSION;

   static {
      ASN1ObjectIdentifier node = new ASN1ObjectIdentifier("");
      node = node.branch("1");
      node = node.branch("5");
      DEFAULT_VERSION = node.branch("1");
   }
}
