package unnamed;

import java.util.List;

/** Hands the tracer's records on (DispatchRunnable13 kind 0): each one is written to the tracer's log (CrashReporter). */
public final class SpanExporter {
    public static void export(List<Span> spans) {
        for (Span span : spans) {
            CrashReporter.appendLog(String.valueOf(span));
        }
    }
}
