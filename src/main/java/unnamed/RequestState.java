/*
 * Mutable holder whose version, extras map, label and timestamp start as 0, an empty map, empty
 * text and -1.
 */
package unnamed;

import java.util.HashMap;

public final class RequestState {

   public int version = 0;
   public HashMap extras = new HashMap();
   public String label  = "";
   public long timestamp = -1;
}
