/*
 * Adds the current OpenTelemetry trace context to spans when that API is available. The
 * constructor stores its collaborators, looks up a TraceOption in GlobalContext under
 * Assertions.traceOptionKey, logs a warning through TraceWarnings when none is found, and starts
 * limiter at Long.MAX_VALUE and counter at zero. enrich is static and reads no instance state: it
 * calls the members resolved by TraceReflection and merges traceId, spanId and traceFlags into a
 * copy of the span's attributes.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class TraceContextDecorator {
    public final ConfigHolder configuration;
    public final IdGenerator sampler;
    public final Resource resource;
    public final LogRotator logger;
    public final Sampler clock;
    public final SpanExporter exporter;
    public final Duration limiter;
    public final AtomicInteger counter;

    public TraceContextDecorator(ConfigHolder configuration,
                                 IdGenerator sampler,
                                 Resource resource,
                                 LogRotator logger,
                                 Sampler clock,
                                 SpanExporter exporter) {
        super();
        this.configuration = configuration;
        this.sampler = sampler;
        this.resource = resource;
        this.logger = logger;
        this.clock = clock;
        this.exporter = exporter;
        GlobalContext instance = GlobalContext.INSTANCE;
        Object obj = GlobalContext.elements()
                .get(Assertions.traceOptionKey);
        // A value under the key that is not a TraceOption counts as absent; the warning is all
        // that follows, and construction goes on.
        TraceOption option = obj instanceof TraceOption ? (TraceOption)obj : null;
        if (option == null) {
            TraceWarnings.missingOption();
        }
        this.limiter = new Duration(Long.MAX_VALUE);
        this.counter = new AtomicInteger();
    }

    public static Span enrich(Span span) {
        Method spanMethod = TraceReflection.getCurrentSpan;
        boolean enabled = TraceReflection.enabled;
        Map emptyMap = EmptyAttributes.EMPTY;
        Object position;

        // When TraceReflection is disabled, the trace map stays EmptyAttributes.EMPTY and the span
        // is returned unchanged.
        if (enabled) {
            try {
                Method getCurrentSpan = TraceReflection.getCurrentSpan;
                if (getCurrentSpan == null) {
                    getCurrentSpan = null;
                }
                // Span.current is static, so it is invoked with a null receiver; each later call
                // runs on the object returned by the one before, and position carries that object
                // from step to step.
                position = getCurrentSpan.invoke(null, Arrays.copyOf(new Object[0], 0));
                Method getSpanContext = TraceReflection.getSpanContext;
                if (getSpanContext == null) {
                    getSpanContext = null;
                }
                position = getSpanContext.invoke(position, Arrays.copyOf(new Object[0], 0));
                Method isValid = TraceReflection.isValid;
                if (isValid == null) {
                    isValid = null;
                }
                boolean valid = (Boolean) isValid.invoke(position, Arrays.copyOf(new Object[0], 0));

                // An invalid span context, as when no span is active, adds no attributes.
                if (valid) {
                    Method getTraceId = TraceReflection.getTraceId;
                    if (getTraceId == null) {
                        getTraceId = null;
                    }
                    String traceId = (String) getTraceId.invoke(position, Arrays.copyOf(new Object[0], 0));

                    Method getSpanId = TraceReflection.getSpanId;
                    if (getSpanId == null) {
                        getSpanId = null;
                    }
                    String spanId = (String) getSpanId.invoke(position, Arrays.copyOf(new Object[0], 0));

                    Method getTraceFlagsObject = TraceReflection.getTraceFlags;
                    if (getTraceFlagsObject == null) {
                        getTraceFlagsObject = null;
                    }
                    position = getTraceFlagsObject.invoke(position, Arrays.copyOf(new Object[0], 0));

                    // traceFlagsToString is TraceFlags.asHex, so traceFlags ends up as a hex
                    // string rather than the TraceFlags object.
                    Method getTraceFlags = TraceReflection.traceFlagsToString;
                    if (getTraceFlags == null) {
                        getTraceFlags = null;
                    }
                    position = getTraceFlags.invoke(position, Arrays.copyOf(new Object[0], 0));

                    String traceFlags = (String) position;

                    emptyMap = MapUtils.mapOf(new KotlinPair[]{
                        new KotlinPair<>("traceId", traceId),
                        new KotlinPair<>("spanId", spanId),
                        new KotlinPair<>("traceFlags", traceFlags)
                    });
                }
            } catch (Exception e) {
                // Disable further reflective lookups once they fail.
                TraceReflection.enabled = false;
            }
        }

        // The map is empty when reflection is disabled, when the context is invalid, or when a
        // reflective call or a cast of its result threw.
        if (emptyMap.isEmpty()) {
            return span;
        }

        // The three trace entries are combined with the span's existing attributes through
        // MapUtils.plus, and the result goes into a new span from Span.copy; this method does not
        // modify the span passed in.
        Map mergedMap = MapUtils.plus(span.attributes, emptyMap);
        return Span.copy(span, false, mergedMap, 24575);
    }

    /** Warnings of the tracer's setup. */
    public static final class TraceWarnings {
        public static void missingOption() {
            android.util.Log.w("TraceContextDecorator", "No TraceOption registered; trace options take their defaults");
        }
    }

    /**
     * The OpenTelemetry API's current-span members, looked up by name when that API is on the class
     * path (enrich reads the current trace and span ids through them); enabled is false without it.
     */
    public static final class TraceReflection {
        public static Method getCurrentSpan;
        public static Method getSpanContext;
        public static Method isValid;
        public static Method getTraceId;
        public static Method getSpanId;
        public static Method getTraceFlags;
        public static Method traceFlagsToString;
        /**
         * Declared volatile so that enrich turning it off on one thread is seen by calls on other
         * threads.
         */
        public static volatile boolean enabled;

        static {
            try {
                Class<?> span = Class.forName("io.opentelemetry.api.trace.Span");
                Class<?> context = Class.forName("io.opentelemetry.api.trace.SpanContext");
                Class<?> flags = Class.forName("io.opentelemetry.api.trace.TraceFlags");
                getCurrentSpan = span.getMethod("current");
                getSpanContext = span.getMethod("getSpanContext");
                isValid = context.getMethod("isValid");
                getTraceId = context.getMethod("getTraceId");
                getSpanId = context.getMethod("getSpanId");
                getTraceFlags = context.getMethod("getTraceFlags");
                traceFlagsToString = flags.getMethod("asHex");
                // Set only after every class and method lookup has succeeded; if one fails, the
                // fields resolved before it may be set, but enabled stays false and enrich never
                // uses them.
                enabled = true;
            } catch (ReflectiveOperationException | LinkageError e) {
                enabled = false;
            }
        }
    }
}
