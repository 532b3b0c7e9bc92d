package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The process-wide context: the registered features' settings keyed by their tag (services), the
 * registered options keyed by their key (elements) and the app's stream repository.
 */
public final class GlobalContext {
	public static final GlobalContext INSTANCE = new GlobalContext();
	public static final GlobalContext Companion = INSTANCE;
	public static volatile StreamRepository repository;
	/** Set when the crash log is turned off; CrashReporter.appendLog then writes nothing. */
	public static volatile boolean disabled;

	private static final Map<Object, Object> services = new ConcurrentHashMap<>();
	private static final Map<Object, Object> elements = new ConcurrentHashMap<>();

	private GlobalContext() {
	}

	public static Map<Object, Object> services() {
		return services;
	}

	/** The registered features' settings, as the tracer reads them (services). */
	public static Map<Object, Object> getConfigs() {
		return services;
	}

	/** The running build (the heap dumps are checked against its id). */
	public static final BuildInfo buildInfo = BuildInfo.current;

	public static Map<Object, Object> elements() {
		return elements;
	}
}
