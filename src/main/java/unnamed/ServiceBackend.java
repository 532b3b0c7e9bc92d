/*
 * Backend that names its service descriptor and loads entries from a parameter map.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;

public interface ServiceBackend {
    ServiceDescriptor getService();

    LinkedHashMap loadEntries(HashMap map, boolean sync) throws IOException;
}
