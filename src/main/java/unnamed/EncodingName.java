/*
 * Immutable wrapper around a non-null encoding name, with equality, hashing and text form all
 * based on that name.
 */
package unnamed;

public final class EncodingName {
   public final String name;

   public EncodingName(String name) {
      // A null name is rejected before any field is set, and the throw after the helper ends
      // construction with a NullPointerException if the helper returns.
      if (name == null) {
         DispatchAdapter.throwNull("name is null");
         throw null;
      } else {
         this.name = name;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EncodingName)) {
         return false;
      } else {
         String otherName = ((EncodingName) other).name;
         return this.name.equals(otherName);
      }
   }

   @Override
   public final int hashCode() {
      return this.name.hashCode() ^ 1000003;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Encoding{name=\"");
      String name = this.name;
      // The builder already holds the prefix and opening quote; the name and the closing text are
      // appended to it.
      return MultiAdapter.appendBoth(builder, name, "\"}");
   }
}
