/*
 * process returns DrmSessionManager.DEFAULT for every entry once localSettings is dereferenced.
 */
package unnamed;

import java.util.HashMap;

public final class RequestProcessor implements DrmManagerSource {
    public final Object lock = new Object();

    public static DrmSessionFactory createFactory(MediaEntry.DrmSettings drmSettings) {
        new HttpException.HeadersHolder();
        drmSettings.getClass();
        new HashMap<>();
        throw null;
    }

    @Override
    public final DrmSessionManager process(MediaEntry mediaEntry) {
        // getClass serves as a null check, so a null localSettings throws NullPointerException
        // before anything is returned.
        mediaEntry.localSettings.getClass();
        mediaEntry.localSettings.getClass();
        return DrmSessionManager.DEFAULT;
    }
}
