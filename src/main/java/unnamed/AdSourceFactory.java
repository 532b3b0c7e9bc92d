package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the ad SDK's internals: makes the ad sources for a response's entries. */
public interface AdSourceFactory {
    ArrayList createSources(ResultPair context, Object options, List entries);
}
