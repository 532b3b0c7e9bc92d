/*
 * Callback that receives an object together with a map.
 */
package unnamed;

import java.util.Map;

public interface EventHandler2 {
    void handle(Object obj, Map map);
}
