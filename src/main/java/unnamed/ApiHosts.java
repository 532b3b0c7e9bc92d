/*
 * Builds two static host lists once, at class load. HOSTS keeps the entries as given. hostPool is
 * the two fallback entries followed by HOSTS with its first entry dropped, which gives five
 * entries in that order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class ApiHosts {
   public static final List<String> HOSTS;
   public static final ArrayList<String> hostPool;

   static {
      String[] hosts = new String[]{"", "host1.example", "host2.example", "host3.example"};
      List<String> hostList = Arrays.asList(hosts);
      HOSTS = hostList;
      String[] fallback = new String[]{"", ""};
      Object fallbackList = Arrays.asList(fallback);
      Object remaining = ListUtils.drop(hostList, 1);
      hostPool = (ArrayList) ListUtils.plus((Collection) fallbackList, (Iterable) remaining);
   }
}
