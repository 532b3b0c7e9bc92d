package unnamed;

/**
 * Instances cannot be used in hashed collections or compared.
 */
public final class FieldKeys {

   static {
      int sdkInt = ListenerIds.sdkInt;
      Integer.toString(0, 36);
      Integer.toString(1, 36);
   }

   /**
    * One of its hidden strings, given its own name ("FieldKeys" and the index) as the string
    * tables' stand-ins give theirs (AltFieldKeys): nothing is decoded.
    */
   public static String get(int index) {
      return "FieldKeys_" + index;
   }

   @Override
   public final boolean equals(Object other) {
      // throw null raises NullPointerException on every call.
      throw null;
   }

   @Override
   public final int hashCode() {
      throw null;
   }
}
