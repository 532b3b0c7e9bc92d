package unnamed;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Stand-in for the ad SDK's attestation client that asks Play services for an app's signal message
 * (package name and version): the service is never reached here, so, as on a failed connection,
 * the default message is queued at once and nothing is sent.
 */
public final class ResultFetcher {
    public final LinkedBlockingQueue<ProtoHolder> queue = new LinkedBlockingQueue<>();
    public final String packageName;
    public final String version;

    public ResultFetcher(String packageName, String version, Context context) {
        this.packageName = packageName;
        this.version = version;
        queue.offer(defaultResult());
    }

    /** The message given when the service does not answer: no value. */
    public static ProtoHolder defaultResult() {
        return new ProtoHolder();
    }
}
