package unnamed;

import java.util.ArrayList;

/** Stand-in for the ad SDK's internals: where ListSubmitter hands the ads it found (with an error, or null). */
public interface AdSink {
    void submit(ArrayList ads, Object error);
}
