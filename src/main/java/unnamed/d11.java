package unnamed;

import java.math.BigInteger;

public final class d11 implements Tagged {
   public BigInteger a;
   public BigInteger b;
   public BigInteger c;

   @Override
   public final boolean equals(Object o) {
      // c is optional and compared null-safely. a and b must be non-null, or equals throws.
      if (!(o instanceof d11)) {
         return false;
      } else {
         d11 other = (d11) o;
         BigInteger own = this.c;
         BigInteger others = other.c;
         if (own != null) {
            if (!own.equals(others)) {
               return false;
            }
         } else if (others != null) {
            return false;
         }

         return other.b.equals(this.b) && other.a.equals(this.a);
      }
   }

   @Override
   public final int hashCode() {
      // A null c contributes 0, which keeps the hash consistent with equals.
      int hash = this.b.hashCode();
      int part = this.a.hashCode();
      hash = hash ^ part;
      BigInteger optional = this.c;
      if (optional != null) {
         part = optional.hashCode();
      } else {
         part = 0;
      }

      return part ^ hash;
   }
}
