package unnamed;

/** The tracer's id source, as TraceContextDecorator holds it (its "sampler"); nothing calls a member of it. */
public final class IdGenerator {
}
