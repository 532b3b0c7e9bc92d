/*
 * Presents a SPHINCS-256 public key as a Java security key: its encoding is a SubjectPublicKeyInfo
 * that Bouncy Castle's factory builds from the key parameters, and equality and hashing both rest
 * on the parameter identifier and a copy of the raw key bytes.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

public final class BCSphincs256PublicKey implements PublicKey, Key {
   public transient ASN1ObjectIdentifier params;
   public transient org.bouncycastle.pqc.crypto.sphincs.SPHINCSPublicKeyParameters publicKeyParams;

   @Override
   public final String getAlgorithm() {
      return "SPHINCS-256";
   }

   @Override
   public final byte[] getEncoded() {
      // If encoding fails with an IOException, null is returned instead of throwing.
      try {
          org.bouncycastle.pqc.crypto.sphincs.SPHINCSKeyParameters keyInfo = this.publicKeyParams;
          String name = keyInfo.getTreeDigest();
          return org.bouncycastle.pqc.crypto.util.SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(keyInfo).getEncoded();
      } catch (IOException e) {
         return null;
      }
   }

   @Override
   public final String getFormat() {
      return "";
   }

   @Override
   public final int hashCode() {
      // The key bytes' hash is multiplied by 37 and added to the identifier's hash, using the same
      // two fields that equals compares.
      return this.params.getId().hashCode() + ByteArrayUtils.hash(ByteArrayUtils.copy(this.publicKeyParams.getKeyData())) * 37;
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      }

      if (obj instanceof BCSphincs256PublicKey) {
         BCSphincs256PublicKey that = (BCSphincs256PublicKey) obj;
         return this.params.equals(that.params) && Arrays.equals(ByteArrayUtils.copy(this.publicKeyParams.getKeyData()), ByteArrayUtils.copy(that.publicKeyParams.getKeyData()));
      }

      return false;
   }
}
