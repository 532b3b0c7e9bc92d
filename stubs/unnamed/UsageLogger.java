package unnamed;

import android.content.Context;
import java.util.concurrent.Executor;

/** Stand-in for the ad SDK's internals: a usage logger, kept as its factory hands it in; it logs nothing. No ad is ever really loaded. */
public final class UsageLogger {
    public final Context context;
    public final TimeSourceProvider time;
    public final LoggerConfig config;
    public final Executor executor;

    public UsageLogger(Context context, TimeSourceProvider time, LoggerConfig config, Executor executor) {
        this.context = context;
        this.time = time;
        this.config = config;
        this.executor = executor;
    }
}
