package unnamed;

import java.util.List;

public final class ListWindow {
   public final f79 items;
   public final long startMillis;
   public final long endMillis;

   public ListWindow(long startMillis, long endMillis, List list) {
      this.items = f79.m(list);
      this.startMillis = startMillis;
      this.endMillis = endMillis;
   }
}
