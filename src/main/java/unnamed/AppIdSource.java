package unnamed;

import java.io.IOException;

/** Where the per-app-ID signal reads its ID, waiting at most timeoutMs; a restricted read gives none. */
public interface AppIdSource {
    AppIdInfo read(long timeoutMs, Object unused1, Object unused2, boolean restricted) throws IOException;
}
