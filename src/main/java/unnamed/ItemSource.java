/*
 * Supplies a list of transport providers on request.
 */
package unnamed;

import java.util.List;

public interface ItemSource {

    List<TransportProvider> getItems();
}
