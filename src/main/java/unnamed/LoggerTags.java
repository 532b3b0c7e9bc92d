package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

/**
 * The logcat tags of the java.util.logging loggers that {@link LogcatHandler} writes out, by logger
 * name. Classes register theirs when they load.
 */
public final class LoggerTags {
    /** Longest tag that Log.isLoggable accepts on older Android releases. */
    public static final int MAX_TAG_LENGTH = 23;

    public static final Map<String, String> tags = new ConcurrentHashMap<>();

    private LoggerTags() {
    }

    /**
     * Registers the tag for the logger of the given name (the name cut to the tag limit), hands that
     * logger's records to logcat, and returns the logger.
     */
    public static Logger withPrefix(String name) {
        tags.put(name, StringTake.truncate(MAX_TAG_LENGTH, name));
        Logger logger = Logger.getLogger(name);
        boolean attached = false;
        for (java.util.logging.Handler handler : logger.getHandlers()) {
            attached |= handler == LogcatHandler.INSTANCE;
        }
        if (!attached) {
            logger.addHandler(LogcatHandler.INSTANCE);
            // The platform's own handler on the root logger would print each record a second time.
            logger.setUseParentHandlers(false);
        }
        return logger;
    }
}
