/*
 * Parses text values. A percentage must end in "%" and becomes a fraction, so "50%" gives 0.5. A
 * duration "h:m:s.mmm" is converted to microseconds, so "01:02:03.500" gives 3723 s, then 3723500
 * ms, then 3723500000.
 */
package unnamed;

public final class ParseUtils {
   public static float parsePercentage(String value) throws NumberFormatException {
      if (value.endsWith("%")) {
         return Float.parseFloat(value.substring(0, value.length() - 1)) / 100.0F;
      } else {
         throw new NumberFormatException("Percentages must end with %");
      }
   }

   public static long parseDuration(String value) {
      String[] parts = value.split("\\.", 2);
      String[] fields = parts[0].split(":", -1);
      int count = fields.length;
      long total = 0L;

      for(int i = 0; i < count; ++i) {
         total = 60L * total + Long.parseLong(fields[i]);
      }

      total *= 1000L;
      if (parts.length == 2) {
         String fraction = parts[1].trim();
         if (fraction.length() != 3) {
            // If the check returns, the duration is reported as 0.
            Preconditions4.checkArgument("Expected 3 decimal places, got: " + fraction);
            return 0L;
         }

         total += Long.parseLong(fraction);
      }

      return total * 1000L;
   }
}
