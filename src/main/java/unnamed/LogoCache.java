package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The logos of the loaded logo pack by their lower-case names (SearchModel.load's map), as
 * LogoPackManager.load filled them; LogoPackTask clears it when the pack is removed.
 */
public final class LogoCache {
    public static final LogoCache instance = new LogoCache();

    public final Map<String, LogoRepository.ChannelRecord> logos = new ConcurrentHashMap<>();

    public void clear() {
        logos.clear();
    }
}
