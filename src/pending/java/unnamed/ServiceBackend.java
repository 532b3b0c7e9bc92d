package unnamed;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;

public interface ServiceBackend {
    BackendService getService();

    LinkedHashMap loadEntries(HashMap map, boolean sync) throws IOException;
}
