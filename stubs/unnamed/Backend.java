package unnamed;

import android.content.Context;
import android.net.Uri;

import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Stand-in for the ad SDK's report pinger, whose report server is not rebuilt: TrackingClient
 * copies its common parameters into each report, {@code a} adds the ones a report lacks, {@code f}
 * writes a report as its query string, which the caller logs; {@code e} (off) is the SDK's switch
 * to send the pings anyway, and nothing here sends them; {@code report} logs a report instead.
 */
public final class Backend extends BackendInterface {
    /** Writes a report's parameters as a query string. */
    public static final class QueryWriter {
        public final String a(Map<?, ?> report) {
            Uri.Builder builder = new Uri.Builder();
            for (Map.Entry<?, ?> entry : report.entrySet()) {
                builder.appendQueryParameter(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
            return builder.build().getEncodedQuery();
        }
    }

    public final Executor executor;
    public final Object signals;
    public final Object config;
    public final Context context;
    public final QueryWriter f = new QueryWriter();
    public boolean e;

    public Backend(Executor executor, Object signals, Object config, Context context) {
        this.executor = executor;
        this.signals = signals;
        this.config = config;
        this.context = context;
    }

    /** Adds the common parameters that the report does not set itself. */
    public final void a(Map report) {
        for (Map.Entry<String, String> entry : this.params.entrySet()) {
            if (!report.containsKey(entry.getKey())) {
                report.put(entry.getKey(), entry.getValue());
            }
        }
    }

    /** Completes a report with the common parameters and logs it: there is no server to send it to. */
    public final void report(Map report, boolean immediate) {
        a(report);
        AdsLogBase.debug("Ad report (not sent): " + this.f.a(report));
    }
}
