package unnamed;

/** The tracer's option, registered in GlobalContext.elements() under Assertions.traceOptionKey; TraceContextDecorator warns when none is. */
public final class TraceOption {
}
