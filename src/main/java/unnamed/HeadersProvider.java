/*
 * Supplies a map of headers through a single getter.
 */
package unnamed;

import java.util.Map;

public interface HeadersProvider {
    Map getHeaders();
}
