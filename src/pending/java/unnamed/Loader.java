package unnamed;

import java.io.IOException;

/**
 * Implementations report load failures by throwing IOException.
 */
public interface Loader {
    okhttp3.Response load(LoadRequest request) throws IOException;
}
