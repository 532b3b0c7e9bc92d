/*
 * Rebuilds a JsonPayload from a Parcel by reading tagged fields up to the end given by the object
 * header. Field 2 is read as a Header and field 3 as a string, and any other field is skipped. The
 * string is then parsed into a JSONObject.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonPayloadCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // The returned value is the parcel position where this object's fields end; the loop reads
      // until it reaches it.
      int start = ParcelReader.validateObjectHeader(parcel);

      Header header = null;
      String json = null;
      while(parcel.dataPosition() < start) {
        int br = parcel.readInt();
        // Only the low 16 bits of the field header hold the field id; the full header is still
        // passed on so the reader can find the field's length.
        switch((char)br) {
         case 2:
            header = ParcelReader.createParcelable(parcel, br, Header.CREATOR);
            break;
         case 3:
            json = ParcelReader.createString(parcel, br);
            break;
         default:
            ParcelReader.skipUnknownField(parcel, br);
            break;
         }
      }

      // Checks that reading stopped exactly at the object's end.
      ParcelReader.ensureAtEnd(parcel, start);
      Pattern pattern = Patterns.pattern;
      JSONObject object = null;
      // A missing or malformed JSON string leaves the object null, because the parse error is
      // caught and ignored.
      if (json != null) {
         try {
            object = new JSONObject(json);
         } catch (JSONException e) {
         }
      }

      return new JsonPayload(header, object);
   }

   @Override
   public final Object[] newArray(int size) {
      return new JsonPayload[size];
   }
}
