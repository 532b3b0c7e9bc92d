package unnamed;

/** The tracer's sampling setting, as TraceContextDecorator holds it (its "clock"); nothing calls a member of it. */
public final class Sampler {
}
