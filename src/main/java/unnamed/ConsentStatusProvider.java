package unnamed;

import java.util.Map;

/** Gives the consent values stored so far, which a consent request sends back (ConsentRequestBuilder). */
public interface ConsentStatusProvider {
    Map getExtras();
}
