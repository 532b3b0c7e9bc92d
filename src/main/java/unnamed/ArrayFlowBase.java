package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ArrayFlowBase {
   /**
    * Empty input returns the shared empty list instead of wrapping an empty array.
    */
   public static <T> List<T> of(T... elements){
       if(elements.length==0)return Collections.emptyList();
       return Arrays.asList(elements);
   }

   protected ArrayFlowBase() {
   }
}
