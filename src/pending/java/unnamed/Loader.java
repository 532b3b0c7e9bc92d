package unnamed;

import java.io.IOException;

/**
 * Implementations report load failures by throwing IOException.
 */
public interface Loader {
    HttpResponse2 load(LoadRequest request) throws IOException;
}
