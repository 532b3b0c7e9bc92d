/*
 * Reads a JSON object for its nextRequestWaitMillis value and keeps that one wait time as an
 * immutable value with value-based equality and hashing. parse walks the object's top-level names,
 * skips the values of other names, returns as soon as the field is found, and closes the reader on
 * every path.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.BufferedReader;
import java.io.IOException;

public final class RetryDelayResponse {
   public final long nextRequestWaitMillis;

   public RetryDelayResponse(long nextRequestWaitMillis) {
      this.nextRequestWaitMillis = nextRequestWaitMillis;
   }

   public static RetryDelayResponse parse(BufferedReader reader) throws IOException {
      JsonReader jsonReader = new JsonReader(reader);

      try {
    	  jsonReader.beginObject();

         while(jsonReader.hasNext()) {
            if (!jsonReader.nextName().equals("nextRequestWaitMillis")) {
               jsonReader.skipValue();
               continue;
            }

            long nextRequestWaitMillis;
            // The value may be a JSON string or a number; Long.parseLong throws
            // NumberFormatException for a string that is not a whole number.
            if (jsonReader.peek() == JsonToken.STRING) {
               nextRequestWaitMillis = Long.parseLong(jsonReader.nextString());
               return new RetryDelayResponse(nextRequestWaitMillis);
            }

            nextRequestWaitMillis = jsonReader.nextLong();
            return new RetryDelayResponse(nextRequestWaitMillis);
         }

         // Reached only when the object ends without the field, including an empty object.
         throw new IOException("Response is missing nextRequestWaitMillis field.");
      } finally {
         jsonReader.close();
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (other != this) {
         if (other instanceof RetryDelayResponse) {
            RetryDelayResponse a = (RetryDelayResponse)other;
            return this.nextRequestWaitMillis == a.nextRequestWaitMillis;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      long x = this.nextRequestWaitMillis;
      // Folds the high 32 bits into the low ones, as Long.hashCode does, then XORs the constant;
      // for example, 5 gives 5 ^ 1000003 = 1000006.
      return (int)(x >>> 32 ^ x) ^ 1000003;
   }

   @Override
   public final String toString() {
      return "LogResponse{nextRequestWaitMillis=" + this.nextRequestWaitMillis + "}";
   }
}
