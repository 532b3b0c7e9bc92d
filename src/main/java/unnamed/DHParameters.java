package unnamed;

import java.math.BigInteger;

public final class DHParameters implements Tagged {
   public BigInteger g;
   public BigInteger p;
   public BigInteger q;

   @Override
   public final boolean equals(Object o) {
      // q is optional and compared null-safely. p and g must be non-null, or equals throws.
      if (!(o instanceof DHParameters)) {
         return false;
      } else {
         DHParameters other = (DHParameters) o;
         BigInteger own = this.q;
         BigInteger others = other.q;
         if (own != null) {
            if (!own.equals(others)) {
               return false;
            }
         } else if (others != null) {
            return false;
         }

         return other.p.equals(this.p) && other.g.equals(this.g);
      }
   }

   @Override
   public final int hashCode() {
      // A null q contributes 0, which keeps the hash consistent with equals.
      int hash = this.p.hashCode();
      int part = this.g.hashCode();
      hash = hash ^ part;
      BigInteger optional = this.q;
      if (optional != null) {
         part = optional.hashCode();
      } else {
         part = 0;
      }

      return part ^ hash;
   }
}
